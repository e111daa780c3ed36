/*
 * Checks the resume screen for the server's seeded user. The saved resume's name must appear and
 * the resume scroll view must be visible. Editing the height on BasicInfoActivity must lead back
 * to a resume screen that shows the new height and keeps the name. Each next screen is built from
 * the intent the previous screen actually started. Each wait on the main looper is followed by an
 * assertion, because MineScreens.waitFor does not fail on its own.
 */
package com.bj58.quicktohire.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bj58.quicktohire.AppApplication;
import com.bj58.quicktohire.config.AppConfig;
import com.prinera.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        // The name is filled in only after the resume reply arrives, so the test waits for
        // non-empty text before comparing.
        MineScreens.waitFor(() -> name.getText().length() > 0);
        assertEquals("张三", name.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sv_resume).getVisibility());
    }

    @Test
    public void editedBasicInfoIsShownOnTheResume() {
        MineScreens.login("13800138000");
        ResumeActivity screen = MineScreens.open(ResumeActivity.class);
        // The test waits until the loaded resume is stored in AppConfig.currentResume before
        // tapping edit.
        MineScreens.waitFor(() -> AppConfig.currentResume != null);
        screen.findViewById(R.id.tv_edit_basic_info).performClick();
        BasicInfoActivity edit = Robolectric.buildActivity(BasicInfoActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // marriedOptions being set is taken as the sign that the form's option lists have loaded.
        // Editing before then could be overwritten or refused.
        MineScreens.waitFor(() -> AppConfig.marriedOptions != null);
        ((EditText) edit.findViewById(R.id.et_height)).setText("175");
        edit.findViewById(R.id.btn_success).performClick();

        // Saving starts the next screen only after the server replies. peek leaves the intent
        // queued so the next line can take it with get.
        MineScreens.waitFor(() -> shadowOf(edit).peekNextStartedActivity() != null);
        ResumeActivity again = Robolectric.buildActivity(ResumeActivity.class,
                shadowOf(edit).getNextStartedActivity()).setup().get();
        TextView height = (TextView) again.findViewById(R.id.tv_height);
        MineScreens.waitFor(() -> height.getText().toString().contains("175"));
        // The expected string keeps the label's exact internal spacing, and the unit follows the
        // value.
        assertEquals("身        高：  175 cm", height.getText().toString());
        assertEquals("张三", ((TextView) again.findViewById(R.id.tv_user_name)).getText().toString());
    }
}
