/*
 * Follows a new user through resume creation. The empty resume screen opens the basic info form,
 * which is filled through wheel pickers, a gender button and the city picker. The job intent form
 * follows, then the success screen, which leads back to the resume screen; that screen must show
 * what was entered. A second test checks the name rule on the basic info form. The helper open
 * taps a row until ShadowDialog reports a showing dialog, and pick confirms that dialog. Every
 * screen is built from the intent the previous one started.
 */
package com.bj58.quicktohire.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bj58.quicktohire.AppApplication;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.CityListBean;
import com.bj58.quicktohire.utils.FilterPrefs;
import com.prinera.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ResumeCreateTest {

    @Test
    public void createdResumeIsWhatTheResumeScreenReads() {
        // A phone number other than the seeded user's, so the resume screen is expected to find no
        // resume.
        MineScreens.login("13800000006");
        // The city the user chose on the Chance tab.
        FilterPrefs.setSelectedCityId("1");
        FilterPrefs.setSelectedCityName("北京");

        // A new user's resume screen offers to create one.
        ResumeActivity empty = MineScreens.open(ResumeActivity.class);
        View noResume = empty.findViewById(R.id.ll_no_resume_page);
        // The test waits until the empty-resume view is visible before tapping its create button.
        MineScreens.waitFor(() -> noResume.getVisibility() == View.VISIBLE);
        empty.findViewById(R.id.btn_create_resume).performClick();
        BasicInfoActivity basic = Robolectric.buildActivity(BasicInfoActivity.class,
                shadowOf(empty).getNextStartedActivity()).setup().get();
        // The pickers read these option lists, so they must be loaded before the rows are tapped.
        MineScreens.waitFor(() -> AppConfig.workYearOptions != null && AppConfig.educationOptions != null);
        ((EditText) basic.findViewById(R.id.et_name)).setText("李四");
        basic.findViewById(R.id.rb_man).performClick();
        // Each pick confirms without scrolling, so the value saved is the first item of each
        // wheel.
        pick(basic, R.id.rl_birth_year);
        pick(basic, R.id.rl_degree);
        pick(basic, R.id.rl_work_year);

        // Current residence: the city picker, switched to Shanghai through the residence list.
        Dialog cities = open(basic, R.id.rl_live_address);
        // The change control starts ChooseCurrentResidenceActivity for a result.
        cities.findViewById(R.id.dialog_work_place_change).performClick();
        Intent chooser = shadowOf(basic).getNextStartedActivityForResult().intent;
        // The same start is also drained from the plain started-activity queue. Otherwise the
        // later peekNextStartedActivity after btn_complete would see this chooser instead of the
        // next form.
        shadowOf(basic).getNextStartedActivity();
        ChooseCurrentResidenceActivity residence = Robolectric.buildActivity(ChooseCurrentResidenceActivity.class,
                chooser).setup().get();
        residence.findViewById(R.id.tv_shanghai).performClick();
        // receiveResult calls the form's onActivityResult with the residence screen's result code
        // and intent, as Android would after that screen finishes.
        shadowOf(basic).receiveResult(chooser, shadowOf(residence).getResultCode(),
                shadowOf(residence).getResultIntent());
        ListView areas = (ListView) cities.findViewById(R.id.dialog_work_place_mainlist);
        // The dialog reloads its area list for the new city. The wait ends when the list's first
        // item carries the expected area name.
        MineScreens.waitFor(() -> areas.getAdapter().getCount() > 0 && "浦东".equals(((CityListBean)
                areas.getAdapter().getItem(0)).name));
        // OK is pressed without touching the lists, so the address shown comes from the dialog's
        // default selection for the new city.
        cities.findViewById(R.id.dialog_work_place_ok).performClick();
        assertEquals("陆家嘴", ((TextView) basic.findViewById(R.id.tv_live_address)).getText().toString());

        basic.findViewById(R.id.btn_complete).performClick();
        // Completing sends the basic info. The job intent form starts only after the reply, so
        // peek waits and get takes it on the next line.
        MineScreens.waitFor(() -> shadowOf(basic).peekNextStartedActivity() != null);
        JobIntentActivity intent = Robolectric.buildActivity(JobIntentActivity.class,
                shadowOf(basic).getNextStartedActivity()).setup().get();
        MineScreens.waitFor(() -> AppConfig.professionList != null && AppConfig.jobStatusOptions != null);
        pick(intent, R.id.rl_job_intent);
        // The work-address dialog is confirmed with whatever it preselects.
        open(intent, R.id.rl_work_address).findViewById(R.id.dialog_work_place_ok).performClick();
        ((EditText) intent.findViewById(R.id.et_expect_salary)).setText("4500");
        // With no work experience the form is finished here.
        intent.findViewById(R.id.btn_success).performClick();
        // As with the basic form, the next screen appears only after the server reply.
        MineScreens.waitFor(() -> shadowOf(intent).peekNextStartedActivity() != null);
        Intent next = shadowOf(intent).getNextStartedActivity();
        assertEquals(ResumeCreateSuccessActivity.class.getName(), next.getComponent().getClassName());

        ResumeCreateSuccessActivity success = Robolectric.buildActivity(ResumeCreateSuccessActivity.class, next)
                .setup().get();
        success.findViewById(R.id.btn_scan_resume).performClick();
        ResumeActivity resume = Robolectric.buildActivity(ResumeActivity.class,
                shadowOf(success).getNextStartedActivity()).setup().get();
        TextView name = (TextView) resume.findViewById(R.id.tv_user_name);
        MineScreens.waitFor(() -> name.getText().length() > 0);
        assertEquals("李四", name.getText().toString());
        assertEquals("现居住地：  陆家嘴", ((TextView) resume.findViewById(R.id.tv_live_address)).getText().toString());
        // String.valueOf lets the comparison hold whatever numeric type expectsalary has.
        assertEquals("4500", String.valueOf(AppConfig.currentResume.expectsalary));
        // The expected job name is the first profession, chosen by pick on rl_job_intent.
        assertEquals("普工", AppConfig.currentResume.expectjobname);
    }

    @Test
    public void nameMustBeTwoOrMoreChineseCharacters() {
        // The form is opened directly with source set to create and without signing in. The checks
        // below run synchronously after each click, with no waits.
        BasicInfoActivity basic = create();
        TextView hint = (TextView) basic.findViewById(R.id.tv_no_name);
        assertEquals(View.GONE, hint.getVisibility());
        // A single character and a Latin name are both refused by the same rule, and the hint must
        // be visible after each tap.
        for (String name : new String[] {"李", "Li Si"}) {
            ((EditText) basic.findViewById(R.id.et_name)).setText(name);
            basic.findViewById(R.id.btn_complete).performClick();
            assertEquals(View.VISIBLE, hint.getVisibility());
            assertEquals("姓名为2-6个汉字", hint.getText().toString());
        }
        ((EditText) basic.findViewById(R.id.et_name)).setText("李四");
        basic.findViewById(R.id.btn_complete).performClick();
        // Once the name passes, validation moves on: with no gender chosen, the gender hint
        // appears instead.
        assertEquals(View.VISIBLE, basic.findViewById(R.id.tv_no_sex).getVisibility());
    }

    /** The basic info form as the resume screen's "create resume" button opens it. */
    private static BasicInfoActivity create() {
        return MineScreens.open(BasicInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BasicInfoActivity.class).putExtra("source", "create"));
    }

    /** Opens a wheel picker by its row and confirms the first item. */
    private static void pick(Activity screen, int row) {
        // tv_right_title is the confirm control inside the picker dialog.
        open(screen, row).findViewById(R.id.tv_right_title).performClick();
    }

    /** Taps the row until its picker opens (the city picker waits for the city's areas). */
    private static Dialog open(Activity screen, int row) {
        // On each waitFor pass the row is tapped again until a dialog is showing, because a row
        // may open nothing before its data has loaded. A dialog still showing from an earlier pick
        // also counts, so the previous picker must be closed first.
        MineScreens.waitFor(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            if (shown != null && shown.isShowing()) {
                return true;
            }
            screen.findViewById(row).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // The latest dialog is returned even if waitFor gave up, so it may be null or an older
        // dialog.
        return ShadowDialog.getLatestDialog();
    }
}
