/*
 * Drives PullToRefreshListView with synthetic touch gestures and counts onRefresh calls. A 60 px
 * pull does not refresh. A 400 px pull refreshes once and leaves the view refreshing, and a second
 * long pull while it is refreshing adds nothing. After onRefreshComplete, DISABLED mode ignores
 * the same pull.
 */
package com.prinera.android.ui.view.pullrefresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListViewTest {

	private int refreshes;

	/**
	 * Each gesture goes down at y 0, moves to half and then the full distance, and lifts, with
	 * events 10 ms apart at x 50.
	 */
	private static void drag(PullToRefreshListView view, float toY) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, toY / 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, toY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, toY, 0));
	}

	@Test
	public void aLongPullRefreshesOnceUntilCompleteAShortOneOrADisabledListDoesNot() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PullToRefreshListView view = new PullToRefreshListView(activity);
		activity.setContentView(view);
		view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				refreshes++;
			}
		});

		drag(view, 60);
		assertEquals(0, refreshes);
		drag(view, 400);
		assertEquals(1, refreshes);
		assertTrue(view.isRefreshing());
		drag(view, 400);
		assertEquals(1, refreshes);

		view.onRefreshComplete();
		view.setMode(PullToRefreshBase.Mode.DISABLED);
		drag(view, 400);
		assertEquals(1, refreshes);
		assertFalse(view.isRefreshing());
	}
}
