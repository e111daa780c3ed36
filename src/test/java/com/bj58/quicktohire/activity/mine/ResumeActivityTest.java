package com.bj58.quicktohire.activity.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.bj58.quicktohire.AppApplication;
import com.prinera.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ResumeActivityTest {

    @Test
    public void showsTheSavedResume() {
        // The stand-in's seeded user, whose resume is on the server.
        MineScreens.login("13800138000");
        ResumeActivity screen = MineScreens.open(ResumeActivity.class);
        TextView name = (TextView) screen.findViewById(R.id.tv_user_name);
        MineScreens.waitFor(() -> name.getText().length() > 0);
        assertEquals("张三", name.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sv_resume).getVisibility());
    }
}
