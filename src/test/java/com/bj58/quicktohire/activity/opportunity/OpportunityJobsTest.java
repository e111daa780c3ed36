/*
 * Exercises the opportunity flows against a server started once for the class, with each test
 * beginning and ending signed out. Screens are built with Robolectric.buildActivity, often from
 * the intent the previous screen started. Replies are awaited with await, which idles the main
 * looper in 25 ms steps and fails the test on timeout. click idles the looper before
 * performItemClick, and tap sends a down and up touch pair. AppConfig's static lists carry loaded
 * data between screens and across tests, so signOut nulls the favourite and applied id lists.
 */
package com.bj58.quicktohire.activity.opportunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bj58.quicktohire.activity.MainActivity;
import com.bj58.quicktohire.activity.guide.AppStart;
import com.bj58.quicktohire.activity.guide.ChooseCityActivity;
import com.bj58.quicktohire.activity.guide.ChooseVocationActivity;
import com.bj58.quicktohire.activity.guide.GuideActivity;
import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.model.NewCateListBean;
import com.bj58.quicktohire.utils.CommonUtils;
import com.bj58.quicktohire.utils.FilterPrefs;
import com.bj58.quicktohire.utils.UserPrefs;
import com.prinera.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.server.Bj58Api;
import standin.server.StandInServer;

/**
 * The job-opportunity screens as the app starts them, against the stand-in server: the guide, the
 * Chance tab, the job list with its sort, the job detail (favourite, apply), login, the map and the
 * web page.
 */
@RunWith(RobolectricTestRunner.class)
public class OpportunityJobsTest {

    /** Seeded user with a resume (bj58-data.json). */
    private static final String PHONE = "13800138000";

    @BeforeClass
    public static void startServer() {
        // Started once, before any test in the class runs.
        StandInServer.start();
    }

    /** A signed-out phone with an IMEI, which every request carries. */
    @Before
    public void signedOutPhone() {
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setDeviceId("860000000000001");
        // Signing out before each test as well as after it also clears a sign-in left by other
        // test classes, such as MineScreens.login.
        signOut();
    }

    /** UserPrefs outlives the test's Application, so no sign-in is left for the next test. */
    @After
    public void signOut() {
        // An empty token and phone are what later isLoggedIn checks treat as signed out, for
        // example after the wrong verification code.
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).setLoginToken("");
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).setLoginPhone("");
        // Nulling these lists makes the detail and apply tests wait for MainActivity to fill them
        // again, rather than passing on stale ids.
        AppConfig.favoriteJobIds = null;
        AppConfig.requestJobIds = null;
    }

    @Test
    public void guideSavesProfessionAndCityThenOpensMain() throws Exception {
        // AppStart loads the profession and city lists into AppConfig, which the guide screens
        // below read.
        Robolectric.buildActivity(AppStart.class).setup();
        await(() -> AppConfig.professionList != null && AppConfig.cityList != null);

        ChooseVocationActivity vocation = Robolectric.buildActivity(ChooseVocationActivity.class).setup().get();
        // Position 1 is chosen so that the saved profession can be checked against
        // professionList.get(1).
        click((AdapterView<?>) vocation.findViewById(R.id.gv_vocation), 1);
        vocation.findViewById(R.id.btn_enter_next).performClick();
        Intent next = shadowOf(vocation).getNextStartedActivity();
        assertEquals(ChooseCityActivity.class.getName(), next.getComponent().getClassName());

        ChooseCityActivity city = Robolectric.buildActivity(ChooseCityActivity.class, next).setup().get();
        click((AdapterView<?>) city.findViewById(R.id.gv_city), 0);
        city.findViewById(R.id.btn_enter_next).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(city).getNextStartedActivity().getComponent().getClassName());
        assertEquals(AppConfig.professionList.get(1).name, FilterPrefs.getNewPositionFinal());
        assertEquals(AppConfig.cityList.get(0).name, FilterPrefs.getSelectedCityName());
        // Finishing the guide must also clear the first-open flag.
        assertFalse(UserPrefs.getInstance(city).isGuideFirstOpen());
    }

    @Test
    public void guideLeavesForMainOnlyFromTheLastPage() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        android.support.v4.view.ViewPager pager = guide.findViewById(R.id.viewpager);
        // A tap on the first page must start nothing; the null check on the next line proves this.
        tap(pager);
        assertEquals(null, shadowOf(guide).getNextStartedActivity());
        // Page 2 is taken as the last page; a tap there must start MainActivity.
        pager.setCurrentItem(2);
        tap(pager);
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chanceTabListsJobsAndOpensDetailListAndWebPage() throws Exception {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView jobs = main.findViewById(R.id.lv_home_allJobs);
        // The job list fills only after the server reply.
        await(() -> jobs.getAdapter() != null && jobs.getAdapter().getCount() > 0);

        click(jobs, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(OpportunityDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The job id travels as a long extra, and getLongExtra returns 0 when it is missing, so a
        // positive value proves it was set.
        assertTrue(detail.getLongExtra("jobId", 0) > 0);

        main.findViewById(R.id.home_more).performClick();
        assertEquals(JobListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.tv_home_58home).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        WebOperateActivity page = Robolectric.buildActivity(WebOperateActivity.class, web).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        // The loaded URL must begin with the base URL the server publishes in the system property.
        // The URL is also used as the assertion message.
        assertTrue(url, url.startsWith(System.getProperty(StandInServer.BASE_URL_PROPERTY)));
    }

    @Test
    public void cityChosenFromTheChanceTabIsSavedAndShown() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        chooseSecondCity(main);
        assertEquals(AppConfig.cityList.get(1).name, FilterPrefs.getSelectedCityName());
        // The Chance tab's city text must show the saved name after the result is handled.
        assertEquals(FilterPrefs.getSelectedCityName(), ((TextView) main.findViewById(R.id.left_tv)).getText().toString());
    }

    @Test
    public void allJobsLinkListsTheChosenCitysJobs() throws Exception {
        // The located city id and the chosen city differ, so the job list must follow the chosen
        // city, not the located one.
        FilterPrefs.setCityId("1"); // located in 北京
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        chooseSecondCity(main);
        assertEquals("上海", FilterPrefs.getSelectedCityName());

        main.findViewById(R.id.home_more).performClick();
        JobListActivity list = Robolectric.buildActivity(JobListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        await(() -> !list.jobList.isEmpty());
        // The server's data holds exactly one job for the second city.
        assertEquals(1, list.jobList.size());
        assertEquals("上海速达物流", list.jobList.get(0).companyName);
        await(() -> !list.cateList.isEmpty());
        assertEquals("上海", list.locationText.getText().toString());
        // With no category given, the category label shows the all-jobs text.
        assertEquals("全部", list.industryText.getText().toString());
    }

    @Test
    public void categoryBuXianTakesTheWholeParentAndQuanBuEveryJob() throws Exception {
        FilterPrefs.setSelectedCityId("1");
        FilterPrefs.setSelectedCityName("北京");
        // These extras are the list screen's starting query. The test expects 8 jobs for the
        // chosen city with them.
        Intent intent = new Intent().putExtra("cateid", "-1").putExtra("order", "0").putExtra("filter", "4");
        JobListActivity list = Robolectric.buildActivity(JobListActivity.class, intent).setup().get();
        await(() -> list.jobList.size() == 8 && !list.cateList.isEmpty());
        ListView cates = list.industryPopup.getContentView().findViewById(R.id.industry_pop_mainlist);
        ListView children = list.industryPopup.getContentView().findViewById(R.id.industry_pop_morelist);
        // The parent category is found by name, so its position in cateList does not matter. The
        // name must be present, or get throws IndexOutOfBoundsException.
        int puGong = 0;
        while (!"普工".equals(list.cateList.get(puGong).name)) {
            puGong++;
        }

        click(cates, puGong);
        // The first child takes every job of the parent, giving the 2 companies below in that
        // order.
        click(children, 0); // 不限
        await(() -> list.jobList.size() == 2);
        assertEquals("北京华星电子", list.jobList.get(0).companyName);
        assertEquals("北京顺和食品", list.jobList.get(1).companyName);
        assertEquals("普工", list.industryText.getText().toString());

        click(cates, puGong);
        // The second child narrows the list to a single job.
        click(children, 1); // 操作工
        await(() -> list.jobList.size() == 1);
        // Parent 0 is the all-jobs entry. Choosing it resets the label and brings back all 8 jobs.
        click(cates, 0);
        assertEquals("全部", list.industryText.getText().toString());
        await(() -> list.jobList.size() == 8);
    }

    @Test
    public void jobListSortedBySalaryPutsTheBestPaidFirst() throws Exception {
        Intent intent = new Intent().putExtra("cateid", "-1").putExtra("order", "0").putExtra("filter", "4");
        JobListActivity list = Robolectric.buildActivity(JobListActivity.class, intent).setup().get();
        await(() -> list.jobList.size() > 1 && !list.sortList.isEmpty());

        // The last sort entry with type 2 is used. If none has that type, best stays 0 and the
        // order check fails.
        int best = 0;
        for (int i = 0; i < list.sortList.size(); i++) {
            if ("2".equals(list.sortList.get(i).type)) {
                best = i;
            }
        }
        list.findViewById(R.id.job_list_pop_sort_re).performClick();
        click((ListView) list.sortPopup.getContentView().findViewById(R.id.sort_pop_listview), best);
        await(() -> list.jobList.size() > 1);
        // The chosen sort type is stored as the list's order and sent with the new request.
        assertEquals("2", list.order);
        // Pairwise check that salaries never rise down the list; for example, 6000, 5000, 5000
        // passes.
        for (int i = 1; i < list.jobList.size(); i++) {
            assertTrue(list.jobList.get(i - 1).salary >= list.jobList.get(i).salary);
        }
    }

    @Test
    public void categoryTabOpensThePopupListingTheCategories() throws Exception {
        Intent intent = new Intent().putExtra("cateid", "-1").putExtra("order", "0").putExtra("filter", "4");
        JobListActivity list = Robolectric.buildActivity(JobListActivity.class, intent).setup().get();
        // The popup's list exists and loads even while the popup is hidden.
        ListView cates = list.industryPopup.getContentView().findViewById(R.id.industry_pop_mainlist);
        await(() -> cates.getAdapter() != null && cates.getAdapter().getCount() > 0);

        list.findViewById(R.id.job_list_pop_industry_re).performClick();
        // Idling lets the popup show and lay out its list, so getChildAt(0) on the next lines is
        // not null.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.industryPopup.isShowing());
        TextView first = cates.getChildAt(0).findViewById(R.id.item_pop_industry_main_tv);
        assertEquals(((NewCateListBean) cates.getAdapter().getItem(0)).name, first.getText().toString());
    }

    @Test
    public void filterChecksTheSalaryThenListsOnlyJobsPayingIt() throws Exception {
        FilterPrefs.setNewPositionFinal("普工");
        FilterPrefs.setFilterWorkAddressName("朝阳");
        FilterPrefs.setFilterWorkAddressId("101");
        FilterIntentActivity filter = Robolectric.buildActivity(FilterIntentActivity.class).setup().get();
        await(() -> AppConfig.professionList != null);
        EditText salary = filter.findViewById(R.id.et_expect_salary);
        // A value with a leading zero must be refused: the error text shows and no screen starts.
        salary.setText("0500");
        filter.findViewById(R.id.btn_ok).performClick();
        assertEquals(View.VISIBLE, filter.findViewById(R.id.tv_invalid_salary).getVisibility());
        assertEquals(null, shadowOf(filter).getNextStartedActivity());

        salary.setText("4500");
        filter.findViewById(R.id.btn_ok).performClick();
        Intent next = shadowOf(filter).getNextStartedActivity();
        // The accepted salary and the saved work-area id travel as extras, and the salary is also
        // saved to FilterPrefs.
        assertEquals("4500", next.getStringExtra("expectsalary"));
        assertEquals("101", next.getStringExtra("expectarea"));
        assertEquals("4500", FilterPrefs.getFilterExpectSalary());

        JobListActivity list = Robolectric.buildActivity(JobListActivity.class, next).setup().get();
        await(() -> !list.jobList.isEmpty());
        // Every returned job must pay at least the 4500 asked for.
        for (int i = 0; i < list.jobList.size(); i++) {
            assertTrue(list.jobList.get(i).salary >= 4500);
        }
    }

    @Test
    public void loginShowsTheServersVerdictOnTheCode() throws Exception {
        CommonLoginActivity login = Robolectric.buildActivity(CommonLoginActivity.class).setup().get();
        login.findViewById(R.id.btn_enter_next).performClick();
        // With no phone number entered, the login screen shows the empty-number toast and sends
        // nothing.
        assertEquals(login.getString(R.string.login_phonenumber_isnull), ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.et_telephone)).setText("13900000077");
        login.findViewById(R.id.mcb_get_checknum).performClick();
        await(() -> Bj58Api.sentCode("13900000077") != null);
        // Picks a code that differs from the one sent: 111111 if the sent code is 000000,
        // otherwise 000000.
        String wrong = Bj58Api.sentCode("13900000077").equals("000000") ? "111111" : "000000";
        ((EditText) login.findViewById(R.id.et_checknumber)).setText(wrong);
        login.findViewById(R.id.btn_enter_next).performClick();
        // The error toast appears only after the server rejects the code, so the test waits for
        // its text.
        await(() -> login.getString(R.string.login_vcode_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserPrefs.getInstance(login).isLoggedIn());

        ((EditText) login.findViewById(R.id.et_checknumber)).setText(Bj58Api.sentCode("13900000077"));
        login.findViewById(R.id.btn_enter_next).performClick();
        await(login::isFinishing);
        // The correct code finishes the screen and stores the phone as the signed-in user.
        assertTrue(UserPrefs.getInstance(login).isLoggedIn());
        assertEquals("13900000077", UserPrefs.getInstance(login).getLoginPhone());
    }

    @Test
    public void detailFavouriteAsksForLoginThenToggles() throws Exception {
        OpportunityDetailActivity detail = openDetail(1002);
        detail.findViewById(R.id.right_img).performClick();
        // While signed out, the favourite button opens the login screen instead of favouring.
        assertEquals(CommonLoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        logIn(PHONE);
        // Setting up MainActivity is what refills AppConfig.favoriteJobIds, which the wait below
        // depends on.
        Robolectric.buildActivity(MainActivity.class).setup();
        detail = openDetail(1002);
        OpportunityDetailActivity shown = detail;
        await(() -> AppConfig.favoriteJobIds != null);
        // Each test starts signed out with a new server-side state assumed, so job 1002 must not
        // be a favourite yet.
        assertFalse(AppConfig.favoriteJobIds.contains(1002L));
        shown.findViewById(R.id.right_img).performClick();
        // Each tap toggles: the first adds 1002 once the reply arrives, and the second removes it.
        await(() -> AppConfig.favoriteJobIds.contains(1002L));
        shown.findViewById(R.id.right_img).performClick();
        await(() -> !AppConfig.favoriteJobIds.contains(1002L));
    }

    @Test
    public void applyingWithAResumeOpensTheGroupChatOffer() throws Exception {
        logIn(PHONE);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The applied ids must be loaded before the detail screen opens, so that the apply button
        // works on real data.
        await(() -> AppConfig.requestJobIds != null);
        OpportunityDetailActivity detail = openDetail(1001);
        detail.findViewById(R.id.btn_request).performClick();
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent offer = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatApplyActivity.class.getName(), offer.getComponent().getClassName());
        // Applying records the job id locally, and CommonUtils.containsJobId reads that record.
        assertTrue(CommonUtils.containsJobId(1001));

        ChatApplyActivity chat = Robolectric.buildActivity(ChatApplyActivity.class, offer).setup().get();
        chat.findViewById(R.id.dialog_join_chat).performClick();
        await(chat::isFinishing);
        Intent group = shadowOf(chat).getNextStartedActivity();
        // The group chat screen is matched by class name only, as a string.
        assertEquals("com.bj58.chat.group.GroupChatActivity", group.getComponent().getClassName());
        // The group id is the job id with a g prefix, so job 1001 gives g1001.
        assertEquals("g1001", group.getStringExtra("groupId"));
    }

    @Test
    public void mapOfTheJobOpensBusRoutesAndTheirPlan() throws Exception {
        Intent intent = new Intent().putExtra("joblat", "39.9967").putExtra("joblon", "116.4807")
                .putExtra("address", "朝阳区望京街10号");
        MapLocationActivity map = Robolectric.buildActivity(MapLocationActivity.class, intent).setup().get();
        // lat becomes non-zero once the map screen has a position; the bus button needs it.
        await(() -> map.lat != 0);
        map.findViewById(R.id.map_loc_bus_re).performClick();
        Intent route = shadowOf(map).getNextStartedActivity();
        assertEquals(RouteLineActivity.class.getName(), route.getComponent().getClassName());

        RouteLineActivity line = Robolectric.buildActivity(RouteLineActivity.class, route).setup().get();
        // Idling runs the route search posted during setup before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView routes = line.findViewById(R.id.lv_bus_route);
        await(() -> routes.getAdapter() != null && routes.getAdapter().getCount() > 0);
        click(routes, 0);
        Intent plan = shadowOf(line).getNextStartedActivity();
        assertEquals(MapRoutePlanActivity.class.getName(), plan.getComponent().getClassName());
        // Only building the plan screen without error is checked.
        assertNotNull(Robolectric.buildActivity(MapRoutePlanActivity.class, plan).setup().get());
    }

    @Test
    public void walkPlanThatFindsNoRouteSaysSo() throws Exception {
        // the job is where the user stands, so the walking search finds no route
        Intent intent = new Intent().putExtra("type", "walk").putExtra("city", "北京")
                .putExtra("startLat", 39.9967).putExtra("startLng", 116.4807)
                .putExtra("endLat", 39.9967).putExtra("endLng", 116.4807);
        // Start and end are the same point.
        Robolectric.buildActivity(MapRoutePlanActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The no-result toast is shown synchronously once the looper is idled, with no await.
        assertEquals("抱歉，未找到结果", ShadowToast.getTextOfLatestToast());
    }

    /** Picks the second city of the list from the Chance tab's city text and hands the result back. */
    private static void chooseSecondCity(MainActivity main) throws Exception {
        // Tapping the city text starts ChangeCityActivity; its intent is kept to hand the result
        // back.
        main.findViewById(R.id.left_tv).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(ChangeCityActivity.class.getName(), pick.getComponent().getClassName());

        ChangeCityActivity cities = Robolectric.buildActivity(ChangeCityActivity.class, pick).setup().get();
        ListView list = cities.findViewById(R.id.lv_city_list);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        click(list, 1);
        assertTrue(cities.isFinishing());
        // The city screen finishes with result code 60. receiveResult passes it to MainActivity
        // with null data, so the tab must take the choice from FilterPrefs.
        assertEquals(60, shadowOf(cities).getResultCode());
        shadowOf(main).receiveResult(pick, 60, null);
        // Idling lets MainActivity apply the result before callers read its views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static OpportunityDetailActivity openDetail(long jobId) throws Exception {
        Intent intent = new Intent().putExtra("jobId", jobId);
        OpportunityDetailActivity detail = Robolectric.buildActivity(OpportunityDetailActivity.class, intent)
                .setup().get();
        TextView job = detail.findViewById(R.id.tv_job);
        // The job title is filled in only after the detail reply, so non-empty text marks the
        // screen as loaded.
        await(() -> job.getText().length() > 0);
        return detail;
    }

    private static void logIn(String phone) throws Exception {
        CommonLoginActivity login = Robolectric.buildActivity(CommonLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_telephone)).setText(phone);
        login.findViewById(R.id.mcb_get_checknum).performClick();
        await(() -> Bj58Api.sentCode(phone) != null);
        ((EditText) login.findViewById(R.id.et_checknumber)).setText(Bj58Api.sentCode(phone));
        login.findViewById(R.id.btn_enter_next).performClick();
        // Finishing the login screen marks a successful sign-in.
        await(login::isFinishing);
    }

    private static void click(AdapterView<?> view, int position) {
        // Idling first lets pending adapter updates land. The view argument is null and the id
        // equals the position, so listeners must work from the position alone.
        shadowOf(Looper.getMainLooper()).idle();
        view.performItemClick(null, position, position);
    }

    private static void tap(View view) {
        // ACTION_DOWN at time 0 and ACTION_UP at 10 ms on the same point, so the view sees a tap
        // rather than a swipe.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 300, 300, 0));
    }

    /** Lets the stand-in's replies arrive (Volley threads post them to the main looper). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 passes of 25 ms sleep each, about 12.5 s plus idling time.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more after the loop, and the test fails with "timed out"
        // if it still does not hold.
        assertTrue("timed out", done.getAsBoolean());
    }
}
