package com.prinera.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.prinera.android.R;
import com.prinera.android.api.request.DeliveryListRequest;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.server.StandInServer;

/** The job detail screen shows the job the server describes for the jobId of its URI, and leads on from it. */
@RunWith(RobolectricTestRunner.class)
public class JobDetailTest {

	/**
	 * These controllers belong to this test instance; tearDown destroys each one.
	 */
	private final List<ActivityController<?>> controllers = new ArrayList<ActivityController<?>>();
	/**
	 * This queue takes the delivery-list replies so the test thread can wait up to 10 s for each
	 * one.
	 */
	private final LinkedBlockingQueue<DeliveryListRequest.DeliveryListLoadedEvent> deliveries =
			new LinkedBlockingQueue<DeliveryListRequest.DeliveryListLoadedEvent>();

	public void onEvent(DeliveryListRequest.DeliveryListLoadedEvent e) {
		deliveries.add(e);
	}

	@Before
	public void setUp() {
		StandInServer.start();
		// Starting signed out is what makes the first apply tap start LoginActivity.
		SignIn.out();
	}

	@After
	public void tearDown() {
		// delivers what the background handlers posted last: a main-thread event left queued stalls the bus for later tests
		shadowOf(Looper.getMainLooper()).idle();
		for (ActivityController<?> controller : controllers) {
			controller.pause().stop().destroy();
		}
		SignIn.out();
	}

	@Test
	public void showsTheRequestedJob() throws Exception {
		Activity detail = open("1003");
		// The title and pay come from the server's description of job 1003.
		assertEquals("快递员", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
		assertEquals("6000-9000元/月", ((TextView) detail.findViewById(R.id.tv_post_job_howmuch)).getText().toString());
	}

	@Test
	public void addressOpensTheMapAndCompanyRowItsJobs() throws Exception {
		Activity detail = open("1003");
		((View) detail.findViewById(R.id.tv_job_adress).getParent()).performClick();
		// The address text sits inside a clickable row, so the test clicks its parent view; the
		// intent it starts is then used to build MapActivity.
		Activity map = start(MapActivity.class, shadowOf(detail).getNextStartedActivity());
		assertEquals("北京市朝阳区", ((TextView) map.findViewById(R.id.tv_address)).getText().toString());
		MapView mapView = (MapView) map.findViewById(R.id.bmapView);
		// The map must be centred exactly on the job's coordinates, within 1e-9.
		assertEquals(39.99, mapView.getMap().getMapStatus().target.latitude, 1e-9);
		assertEquals(116.47, mapView.getMap().getMapStatus().target.longitude, 1e-9);

		detail.findViewById(R.id.layout_company).performClick();
		Activity company = start(CompanyDetailActivity.class, shadowOf(detail).getNextStartedActivity());
		TextView name = (TextView) company.findViewById(R.id.tv_job_company);
		// The company name loads in the background, so the test waits for it before counting the
		// job rows.
		waitFor(name);
		ViewGroup jobs = (ViewGroup) company.findViewById(R.id.layout_job_list);
		// The company lists two jobs; tapping the second opens job 1004 through the jobId query
		// parameter.
		assertEquals(2, jobs.getChildCount());
		jobs.getChildAt(1).performClick();
		assertEquals("1004", shadowOf(company).getNextStartedActivity().getData().getQueryParameter("jobId"));
	}

	@Test
	public void applyingAsksToSignInThenTheJobIsInTheDeliveryList() throws Exception {
		Activity detail = open("1001");
		// While signed out, the tap starts LoginActivity instead of applying.
		detail.findViewById(R.id.btn_apply).performClick();
		Intent login = shadowOf(detail).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

		// Signing in directly, without the login screen, leaves the same detail screen open for a
		// second tap.
		SignIn.phone("13500003333");
		Button apply = (Button) detail.findViewById(R.id.btn_apply);
		apply.performClick();
		// The button is disabled and relabelled right after the tap, before any server reply is
		// awaited.
		assertFalse(apply.isEnabled());
		assertEquals("已投递", apply.getText().toString());

		EventBus.getDefault().register(this);
		DeliveryListRequest request = new DeliveryListRequest();
		request.offset = "0";
		request.pageSize = "20";
		// An empty list means the application has not reached the server yet, so the test sleeps
		// 50 ms and asks again, up to 100 times.
		for (int i = 0; i < 100; i++) {
			EventBus.getDefault().post(request);
			DeliveryListRequest.DeliveryListLoadedEvent list = deliveries.poll(10, TimeUnit.SECONDS);
			assertNotNull(list);
			if (!list.items.isEmpty()) {
				assertEquals("1001", list.items.get(0).jobId);
				assertEquals("普工", list.items.get(0).title);
				break;
			}
			Thread.sleep(50);
		}
		EventBus.getDefault().unregister(this);
	}

	private Activity open(String jobId) throws InterruptedException {
		// The jobId and from values travel as query parameters of the view intent's URI.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("prinera://jobDetailActivity?jobId=" + jobId + "&from=2"));
		Activity detail = start(JobDetailActivity.class, intent);
		TextView title = (TextView) detail.findViewById(R.id.tv_title);
		// waitFor returns quietly when it runs out of rounds; the assertFalse below then fails
		// with "job not shown".
		waitFor(title);
		assertFalse("job not shown", title.getText().length() == 0);
		return detail;
	}

	private <T extends Activity> T start(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		controllers.add(controller);
		return controller.get();
	}

	private static void waitFor(TextView text) throws InterruptedException {
		// Up to 200 rounds of a 50 ms sleep plus 50 ms of looper time, ending as soon as the text
		// is not empty.
		for (int i = 0; i < 200 && text.getText().length() == 0; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}
}
