/*
 * Covers the resume's work-experience form: the checks on empty fields, the office-time picker,
 * and the full add, list and edit round trip against the server. Tests sign in and open screens
 * through MineScreens. They follow each started intent with next, which waits for that intent and
 * builds the target activity. addFromResume fills in and saves a complete form, and row lays out
 * the experience list to read its first data row.
 */
package com.bj58.quicktohire.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bj58.common.proxy.ProxyEntity;
import com.bj58.quicktohire.AppApplication;
import com.bj58.quicktohire.component.wheel.view.WheelView;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.IdNameBean;
import com.bj58.quicktohire.request.ProfessionCityApi;
import com.bj58.quicktohire.utils.data.RequestParams;
import com.prinera.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class AddExperienceActivityTest {

    @Test
    public void emptyFieldsAreFlaggedOneAtATime() {
        AddExperienceActivity screen = MineScreens.open(AddExperienceActivity.class);
        // Saving an empty form flags the company first; once a company is entered, the next save
        // flags the position instead.
        screen.findViewById(R.id.btn_success).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_company).getVisibility());

        ((EditText) screen.findViewById(R.id.det_company_name)).setText("华强电子厂");
        screen.findViewById(R.id.btn_success).performClick();
        // Idles so the second save's view updates are applied before the position hint is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_position).getVisibility());
    }

    @Test
    public void officeTimeEndingBeforeItsStartIsRefused() {
        AddExperienceActivity form = MineScreens.open(AddExperienceActivity.class);
        form.findViewById(R.id.rl_office_time).performClick();
        // The time picker is a dialog, so it is reached as the latest shown dialog rather than
        // through the activity.
        Dialog time = ShadowDialog.getLatestDialog();
        ((WheelView) time.findViewById(R.id.select_workyear_year_end)).setCurrentItem(1);
        // With the end-year wheel one step along, the end falls before the default start: a toast
        // appears and the field stays empty.
        time.findViewById(R.id.select_workyear_ok).performClick();
        assertEquals("请正确选择时间", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) form.findViewById(R.id.tv_office_time)).getText().toString());

        ((WheelView) time.findViewById(R.id.select_workyear_year_end)).setCurrentItem(0);
        ((WheelView) time.findViewById(R.id.select_workyear_month_end)).setCurrentItem(1);
        // End on the first year and its second month: with the start left on its first month, the
        // period reads Y-01 ~ Y-02 for the current year Y.
        time.findViewById(R.id.select_workyear_ok).performClick();
        // The expected text is built from the current year instead of a fixed one, since the year
        // wheels begin at the current year.
        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        assertEquals(year + "-01 ~ " + year + "-02",
                ((TextView) form.findViewById(R.id.tv_office_time)).getText().toString());
    }

    @Test
    public void addedExperienceIsListed() {
        // The stand-in's seeded user, whose resume has no experience yet.
        AddExperienceActivity form = addFromResume("13800138000");

        // Saving from a form opened by the resume moves on to the experience list.
        ShowExperienceActivity list = next(form, ShowExperienceActivity.class);
        View row = row(list);
        assertEquals("华强电子厂", ((TextView) row.findViewById(R.id.tv_company_name)).getText().toString());
        // This position is the one the picker's confirm chose, with its wheel left untouched.
        assertEquals("普工", ((TextView) row.findViewById(R.id.tv_job_cate)).getText().toString());
        assertEquals("装配", ((TextView) row.findViewById(R.id.tv_work_content)).getText().toString());

        // The resume reads the experience; its "edit" opens the list of it.
        ResumeActivity reread = MineScreens.open(ResumeActivity.class);
        View edit = reread.findViewById(R.id.tv_edit_work_experience);
        // The edit link becomes visible once the resume has loaded, so the test waits on it before
        // clicking.
        MineScreens.waitFor(() -> edit.getVisibility() == View.VISIBLE);
        edit.performClick();
        ShowExperienceActivity shown = next(reread, ShowExperienceActivity.class);
        assertEquals("华强电子厂", ((TextView) row(shown).findViewById(R.id.tv_company_name)).getText().toString());
    }

    @Test
    public void editedExperienceIsSavedWithItsKeptPeriod() {
        AddExperienceActivity form = addFromResume("13900000019");
        // Kept to check that editing prefills the period saved by addFromResume.
        String period = ((TextView) form.findViewById(R.id.tv_office_time)).getText().toString();

        ShowExperienceActivity list = next(form, ShowExperienceActivity.class);
        // The row's modify link reopens the form for that entry.
        row(list).findViewById(R.id.tv_modify).performClick();
        AddExperienceActivity edit = next(list, AddExperienceActivity.class);
        assertEquals(period, ((TextView) edit.findViewById(R.id.tv_office_time)).getText().toString());
        ((EditText) edit.findViewById(R.id.det_company_name)).setText("富士康");
        edit.findViewById(R.id.btn_success).performClick();

        ShowExperienceActivity again = next(edit, ShowExperienceActivity.class);
        ListView rows = (ListView) again.findViewById(R.id.lv_work_experience);
        assertEquals("富士康", ((TextView) row(again).findViewById(R.id.tv_company_name)).getText().toString());
        // Adapter rows minus headers and footers equal 1, which shows the edit replaced the entry
        // rather than adding a second one.
        assertEquals(1, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
    }

    /** Signs in, opens the resume's "add" and saves company, position, period and content. */
    private static AddExperienceActivity addFromResume(String phone) {
        // Signs in first so the resume and the saved experience belong to this user.
        MineScreens.login(phone);
        loadProfessions();
        ResumeActivity resume = MineScreens.open(ResumeActivity.class);
        // The add button is pressed only after the current resume has been fetched into AppConfig.
        MineScreens.waitFor(() -> AppConfig.currentResume != null);
        resume.findViewById(R.id.iv_add_work_experience).performClick();
        AddExperienceActivity form = next(resume, AddExperienceActivity.class);
        ((EditText) form.findViewById(R.id.det_company_name)).setText("华强电子厂");
        form.findViewById(R.id.rl_position).performClick();
        // Confirms the position picker without moving it, taking its default selection.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_title).performClick();
        // A start two years before the end.
        form.findViewById(R.id.rl_office_time).performClick();
        Dialog time = ShadowDialog.getLatestDialog();
        ((WheelView) time.findViewById(R.id.select_workyear_year_st)).setCurrentItem(2);
        // Start year at index 2, with the end left at index 0, puts the start two years before the
        // end.
        time.findViewById(R.id.select_workyear_ok).performClick();
        ((EditText) form.findViewById(R.id.det_work_content)).setText("装配");
        form.findViewById(R.id.btn_success).performClick();
        // Returned so callers can pick up the activity that its save started.
        return form;
    }

    /** The profession list the app loads at start. */
    private static void loadProfessions() {
        // Cleared first so the wait below ends on this load, not on a list left over from an
        // earlier test.
        AppConfig.professionList = null;
        // The handler runs on the main looper, so its callback fires during the looper idles
        // inside waitFor; the ProxyEntity's data is taken as the profession list.
        new ProfessionCityApi(new Handler(Looper.getMainLooper(), m -> {
            AppConfig.professionList = (List<IdNameBean>) ((ProxyEntity) m.obj).getData();
            return true;
        }), RuntimeEnvironment.getApplication()).getProfessionList(RequestParams.getEncryptedParamsFromMap(
                RequestParams.getBaseParams()));
        MineScreens.waitFor(() -> AppConfig.professionList != null);
    }

    /** Waits for the screen to start the next one and opens it. */
    private static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> screen) {
        // Peeking leaves the intent queued; getNextStartedActivity then consumes it, so a later
        // next on the same screen sees only newer starts.
        MineScreens.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Runs the target through its startup lifecycle with the recorded intent and its extras.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The first experience row once the list has loaded. */
    private static View row(ShowExperienceActivity screen) {
        ListView rows = (ListView) screen.findViewById(R.id.lv_work_experience);
        // Waits until the adapter holds more rows than its headers and footers, that is, at least
        // one data row.
        MineScreens.waitFor(() -> rows.getAdapter() != null
                && rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        // A ListView creates its child views only during layout, so it is measured and laid out at
        // a fixed 480 by 800 size.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        // Children are counted from the first visible position, so the child right after the
        // headers is the first experience row.
        return rows.getChildAt(rows.getHeaderViewsCount());
    }
}
