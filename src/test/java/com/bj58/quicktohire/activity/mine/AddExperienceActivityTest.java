package com.bj58.quicktohire.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.bj58.quicktohire.AppApplication;
import com.prinera.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class AddExperienceActivityTest {

    @Test
    public void emptyFieldsAreFlaggedOneAtATime() {
        AddExperienceActivity screen = MineScreens.open(AddExperienceActivity.class);
        screen.findViewById(R.id.btn_success).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_company).getVisibility());

        ((EditText) screen.findViewById(R.id.det_company_name)).setText("华强电子厂");
        screen.findViewById(R.id.btn_success).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_position).getVisibility());
    }
}
