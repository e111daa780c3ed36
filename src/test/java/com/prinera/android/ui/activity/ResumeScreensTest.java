/*
 * Signs a new phone number in before each test through SignIn.phone, keeps its result as the user
 * id for UserInfoStore, loads the dictionaries and opens the user tab. personalData() empties the
 * stored userinfo_file, opens PersonalDataActivity and waits until the file is written again, so
 * each reload reflects what the server holds. Tests fill editor screens with the AccountScreens
 * helpers, wait for the editor to finish, then reload and check the shown values or the stored
 * file. Wheel and district picks use fixed indices whose results are asserted right after.
 */
package com.prinera.android.ui.activity;

import static com.prinera.android.ui.activity.AccountScreens.click;
import static com.prinera.android.ui.activity.AccountScreens.clickItem;
import static com.prinera.android.ui.activity.AccountScreens.pick;
import static com.prinera.android.ui.activity.AccountScreens.text;
import static com.prinera.android.ui.activity.AccountScreens.type;
import static com.prinera.android.ui.activity.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.prinera.android.R;
import com.prinera.android.api.ApiClient;
import com.prinera.android.common.util.ActivityNavigator;
import com.prinera.android.data.file.UserInfoStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * Job 2: the personal center, and the resume as the user tab opens it: base info with its wheel pickers, expected job and
 * cities, self introduction, work and education entries. What a screen saves is what the next
 * load of the personal data shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ResumeScreensTest {

	private final AccountScreens screens = new AccountScreens();
	private JobTabMainActivity main;
	private String userId;

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		// For a non-negative nanoTime the suffix is 10000 to 19999, so the phone is 11 digits from
		// 13900010000 to 13900019999 and usually differs from run to run.
		userId = SignIn.phone("139000" + (System.nanoTime() % 10000 + 10000));
		AccountScreens.loadDictionaries();
		main = screens.userTab();
	}

	@After
	public void tearDown() {
		screens.closeAll();
	}

	/** Opens the personal data from the user tab and waits until the resume is loaded and stored. */
	private PersonalDataActivity personalData() throws Exception {
		// Emptying the file first lets the wait below tell a fresh load from what an earlier open
		// left behind.
		new UserInfoStore(userId).write("userinfo_file", "");
		PersonalDataActivity data = screens.open(main, R.id.infoRlyt, PersonalDataActivity.class);
		waitFor("the resume", () -> new UserInfoStore(userId).read("userinfo_file").length() > 0);
		// Lets the screen bind the loaded resume before any view is read.
		AccountScreens.idle();
		return data;
	}

	@Test
	public void personalCenterShowsTheUserAndOpensTheirPages() throws Exception {
		final PersonalCenterActivity center = screens.start(PersonalCenterActivity.class,
				ActivityNavigator.createIntent(RuntimeEnvironment.getApplication(), "personalCenterActivity", null));
		// Waits for the job status from the server before checking the rest of the header.
		waitFor("the user", () -> "求职中".equals(text(center, R.id.findJobStatusTv)));
		assertEquals("已登录", text(center, R.id.nameTv));
		assertEquals(View.GONE, center.findViewById(R.id.loginTv).getVisibility());
		click(center, R.id.jobStatusLlyt);
		// The job status screen receives the current state as findJobState, and 1 goes with the
		// status shown above.
		assertEquals("1", AccountScreens.next(center, JobStatusActivity.class).getData().getQueryParameter("findJobState"));
		click(center, R.id.infoRlyt);
		AccountScreens.next(center, PersonalDataActivity.class);
	}

	@Test
	public void baseInfoIsCheckedSavedAndShownOnNextLoad() throws Exception {
		PersonalDataActivity data = personalData();
		// A newly signed-in user has no base info yet, so the empty view shows.
		assertEquals(View.VISIBLE, data.findViewById(R.id.noInfoLlyt).getVisibility());
		final BaseInfoActivity base = screens.open(data, R.id.addInfoBtn, BaseInfoActivity.class);
		click(base, R.id.otherTv);
		// Saving with the form empty is refused with the toast.
		assertEquals("请完善基本信息", ShadowToast.getTextOfLatestToast());

		type(base, R.id.nameEt, "李四");
		click(base, R.id.womanTv);
		click(base, R.id.birthdayLlyt);
		// Year index 25 gives the 1995-01-01 asserted next.
		pick(R.id.yearView, 25);
		assertEquals("1995-01-01", text(base, R.id.birthdayTv));
		click(base, R.id.periodLlyt);
		pick(R.id.wheelView, 1);
		click(base, R.id.degreeLlyt);
		pick(R.id.wheelView, 3);
		click(base, R.id.salaryLlyt);
		pick(R.id.wheelView, 2);
		// Picks row 1 of the major list and then row 0 of the tag list; the result fills majorTv.
		screens.pickFor(base, R.id.majorLlyt, MajorActivity.class, R.id.majorLv, 1, R.id.tagLv, 0);
		assertEquals("快递员", text(base, R.id.majorTv));
		// Picks two districts from the grid, shown joined by a slash.
		screens.pickFor(base, R.id.districtLlyt, DistrictActivity.class, R.id.districtGv, 0, R.id.districtGv, 1);
		assertEquals("朝阳区/海淀区", text(base, R.id.cityTv));
		click(base, R.id.otherTv);
		waitFor("the save", base::isFinishing);
		assertEquals("个人资料更新成功", ShadowToast.getTextOfLatestToast());

		// A fresh load must show each value saved above.
		data = personalData();
		assertEquals("李四", text(data, R.id.nameTv));
		assertEquals("女", text(data, R.id.sexTv));
		assertEquals("1-3年", text(data, R.id.periodTv));
		assertEquals("本科", text(data, R.id.degreeTv));
		assertEquals("3000-5000", text(data, R.id.salaryTv));
		assertEquals("快递员", text(data, R.id.jobTv));
		assertEquals("朝阳区/海淀区", text(data, R.id.cityTv));
	}

	@Test
	public void selfIntroductionAndWorkAreSavedThenTheWorkIsDeleted() throws Exception {
		PersonalDataActivity data = personalData();
		final SelfIntroductionActivity intro = screens.open(data, R.id.addSelfIntroductionBtn, SelfIntroductionActivity.class);
		type(intro, R.id.selfIntroductionEt, "吃苦耐劳，有驾照");
		click(intro, R.id.otherTv);
		waitFor("the introduction", intro::isFinishing);

		final WorksActivity work = screens.open(data, R.id.addWorksBtn, WorksActivity.class);
		type(work, R.id.companyEt, "顺丰速运");
		type(work, R.id.positionEt, "快递员");
		type(work, R.id.descriptionEt, "朝阳区派件");
		click(work, R.id.fromDateLlyt);
		// Year index 50 gives the 2020-01-01 start asserted on the edit screen later; index 48 is
		// earlier, so the first save is refused, and 52 is later.
		pick(R.id.yearView, 50);
		click(work, R.id.toDateLlyt);
		pick(R.id.yearView, 48);
		click(work, R.id.otherTv);
		assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
		click(work, R.id.toDateLlyt);
		pick(R.id.yearView, 52);
		click(work, R.id.otherTv);
		waitFor("the work", work::isFinishing);

		data = personalData();
		assertEquals("吃苦耐劳，有驾照", text(data, R.id.selfIntroductionTv));
		ListView works = (ListView) data.findViewById(R.id.worksLv);
		assertEquals(1, works.getAdapter().getCount());
		clickItem(data, R.id.worksLv, 0);
		// Clicking the row starts WorksActivity for that entry, filled with its saved values.
		final WorksActivity edit = screens.start(WorksActivity.class, AccountScreens.next(data, WorksActivity.class));
		assertEquals("顺丰速运", text(edit, R.id.companyEt));
		assertEquals("2020-01-01", text(edit, R.id.fromDateTv));
		click(edit, R.id.deleteLlyt);
		// Confirming the dialog deletes the entry, and the screen finishes.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor("the deletion", edit::isFinishing);

		data = personalData();
		// With the only work deleted, the empty view shows again.
		assertEquals(View.VISIBLE, data.findViewById(R.id.noWorksLlyt).getVisibility());
	}

	@Test
	public void sixthWorkIsRefused() throws Exception {
		for (int i = 0; i < 5; i++) {
			// Five works posted straight to the server reach the limit the screen enforces.
			ApiClient.post("user/works/save", ApiClient.params("company", "公司" + i, "position", "普工"));
		}
		PersonalDataActivity data = personalData();
		assertEquals(5, ((ListView) data.findViewById(R.id.worksLv)).getAdapter().getCount());
		click(data, R.id.addWorksBtn);
		assertEquals("最多添加5个工作经验", ShadowToast.getTextOfLatestToast());
		// At the limit, the add button shows the toast and starts no screen.
		assertNull(shadowOf(data).getNextStartedActivity());
	}

	@Test
	public void educationIsAddedAndEdited() throws Exception {
		PersonalDataActivity data = personalData();
		final EdusActivity add = screens.open(data, R.id.addEudsBtn, EdusActivity.class);
		type(add, R.id.schoolEt, "北京一中");
		type(add, R.id.subjectEt, "理科");
		click(add, R.id.otherTv);
		// Saving without a degree and dates is refused with the same toast as base info.
		assertEquals("请完善基本信息", ShadowToast.getTextOfLatestToast());
		click(add, R.id.degreeLlyt);
		pick(R.id.wheelView, 1);
		click(add, R.id.fromDateLlyt);
		pick(R.id.yearView, 40);
		click(add, R.id.toDateLlyt);
		pick(R.id.yearView, 43);
		click(add, R.id.otherTv);
		waitFor("the education", add::isFinishing);

		data = personalData();
		ListView row = (ListView) data.findViewById(R.id.edusLv);
		// The row detail joins the subject and the picked degree with two spaces.
		assertEquals("理科  高中", ((TextView) row.getAdapter().getView(0, null, row).findViewById(R.id.tv_row_detail)).getText().toString());
		clickItem(data, R.id.edusLv, 0);
		final EdusActivity edit = screens.start(EdusActivity.class, AccountScreens.next(data, EdusActivity.class));
		assertEquals("北京一中", text(edit, R.id.schoolEt));
		assertEquals("高中", text(edit, R.id.degreeTv));
		type(edit, R.id.schoolEt, "北京四中");
		click(edit, R.id.otherTv);
		waitFor("the edit", edit::isFinishing);
		// The edit reaches the stored resume before any reload.
		assertTrue(new UserInfoStore(userId).read("userinfo_file").contains("北京四中"));

		data = personalData();
		ListView edus = (ListView) data.findViewById(R.id.edusLv);
		assertEquals(1, edus.getAdapter().getCount());
		// Still one row, and the old school name is gone, so the edit replaced the entry rather
		// than adding one.
		assertFalse(new UserInfoStore(userId).read("userinfo_file").contains("北京一中"));
	}
}
