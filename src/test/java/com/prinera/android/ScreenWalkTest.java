/*
 * Walks two launcher flows under Robolectric by dispatching taps at view centres, and after each
 * step scans every shown view of the activity window and of any showing dialog for layout faults.
 * startFrom passes each screen it opens to check, and opened asserts which screen a tap started,
 * then launches and checks it, while the walk carries on from the screen that started it. Faults
 * collect in the shared problems list rather than failing at once, so one run reports them all in
 * the final assertion. Every tap and check first runs idle, so posted work, layout and replies
 * settle before views are found or measured.
 */
package com.prinera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The walk from both launchers on a phone of 360 by 740 dp, by touch: every control and text shown on
 * the way has a size, lies on the screen and is reached by a touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest {

    /**
     * Filled by the recursive check across the whole walk; each entry reads "screen: ViewClass #id
     * problem".
     */
    private final List<String> problems = new ArrayList<String>();

    @Test
    public void everyControlOnTheWayHasASizeLiesOnTheScreenAndIsReachedByATouch() throws Exception {
        // check is passed as the callback so every screen startFrom passes through, including ones
        // it leaves at once, is scanned.
        Activity bj58 = StartApp.startFrom("com.bj58.quicktohire.activity.guide.AppStart", this::check);
        // A dialog must be showing here: dialogButton asserts that exactly one view in the latest
        // dialog carries this text.
        tap(dialogButton("取消"));
        check(bj58);
        tap(item(bj58, R.id.lv_home_allJobs));
        // The opened screen is only checked; the next tap still targets bj58's own views.
        opened(bj58, "OpportunityDetailActivity");
        tap(bj58.findViewById(R.id.tv_home_guide));
        opened(bj58, "JobListActivity");
        tap(bj58.findViewById(R.id.main_tab_freetel));
        check(bj58);
        tap(item(bj58, R.id.recycler_view).findViewById(R.id.dynamic_header_addtime));
        opened(bj58, "DynamicDetailActivity");
        tap(bj58.findViewById(R.id.main_tab_mine));
        // Asserts the tab switch really showed its section before the scan, so the scan covers
        // that section.
        assertTrue(bj58.findViewById(R.id.rl_resume).isShown());
        check(bj58);
        tap(bj58.findViewById(R.id.main_tab_process));
        opened(bj58, "CommonLoginActivity");

        Activity prinera = StartApp.startFrom("com.prinera.android.ui.activity.LaunchActivity", this::check);
        tap(dialogButton("稍后再说"));
        check(prinera);
        tap(item(prinera, R.id.lv_jobs));
        opened(prinera, "JobDetailActivity");
        // Tabs are tapped by position, so index 1 and 2 are the second and third tabs.
        TabWidget tabs = (TabWidget) prinera.findViewById(android.R.id.tabs);
        tap(tabs.getChildTabViewAt(1));
        check(prinera);
        tap(prinera.findViewById(R.id.row_salary_set));
        opened(prinera, "SalarySetActivity");
        tap(tabs.getChildTabViewAt(2));
        assertTrue(prinera.findViewById(R.id.deliveryListLlyt).isShown());
        check(prinera);
        // Comparing with the empty string makes a failure print every collected problem, one per
        // line.
        assertEquals("", String.join("\n", problems));
    }

    /** Checks each window the activity shows: its own and a dialog over it. */
    private void check(Activity activity) {
        // Layout and posted work must finish first; an unlaid view still has width 0 and would be
        // reported as "0 px".
        idle();
        String screen = activity.getClass().getSimpleName();
        // The decor view is both where the walk starts and the window whose size bounds the views
        // and where touches are hit-tested.
        check(screen, activity.getWindow().getDecorView(), activity.getWindow().getDecorView());
        // Only the most recent dialog is checked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            check(screen + " dialog", dialog.getWindow().getDecorView(), dialog.getWindow().getDecorView());
        }
    }

    private void check(String screen, View view, View root) {
        // isShown is false when the view or any ancestor is not visible, so returning here skips
        // the whole hidden subtree.
        if (!view.isShown()) {
            return;
        }
        String problem = problem(view, root);
        if (problem != null) {
            problems.add(screen + ": " + describe(view) + " " + problem);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            check(screen, ((ViewGroup) view).getChildAt(i), root);
        }
    }

    /** The screen that the last touch opened is checked; the walk goes on from the screen it came from. */
    private void opened(Activity from, String name) throws Exception {
        Intent next = StartApp.waitForNext(from);
        // The regex keeps what follows the last dot, so ".ui.activity.JobDetailActivity" becomes
        // "JobDetailActivity"; when nothing started within waitForNext's wait, null is compared
        // and the assertion fails with the expected name.
        assertEquals(name, next == null ? null : next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        check(StartApp.launch(next));
    }

    /** A finger's tap at the centre of a view, dispatched to its window. */
    private void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates of the centre: a view at (20, 100) sized 200 by 48 is tapped at (120,
        // 124), and the events go to the root, whose coordinates match getLocationInWindow.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // The UP comes 50 ms after the DOWN at the same point, well under a long press, so the
        // view sees a click.
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static View item(Activity activity, int list) {
        AbsListView view = (AbsListView) activity.findViewById(list);
        // Header views take the first adapter positions, so row is the first real item;
        // subtracting the first visible position turns it into a child index, e.g. one header and
        // first visible 0 give child 1.
        int row = view instanceof ListView ? ((ListView) view).getHeaderViewsCount() : 0;
        return view.getChildAt(row - view.getFirstVisiblePosition());
    }

    private static View dialogButton(String text) {
        ArrayList<View> found = new ArrayList<View>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text,
                View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        return found.get(0);
    }

    /**
     * Ten rounds advance the main looper 100 ms each (1 s in all); the real 50 ms sleeps let
     * background threads post results that the next round runs.
     */
    private static void idle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** What is wrong with a shown view on its window, or null: 0 px, off the window, covered, blank. */
    private static String problem(View view, View root) {
        // Only clickable views, non-empty text or images with a drawable are judged; other views
        // return null at once.
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        boolean image = view instanceof ImageView && ((ImageView) view).getDrawable() != null;
        if (!view.isClickable() && !text && !image) {
            return null;
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return "0 px";
        }
        Rect full = new Rect();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        full.set(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        Rect shown = new Rect();
        boolean visible = view.getGlobalVisibleRect(shown);
        // Inside a scrolling container a view may rightly lie partly off screen, so the bounds
        // test is skipped there; elsewhere any clipping, or a rect past the root, counts, e.g.
        // left 300 and width 100 give right 400 beyond a 360 px root.
        if (!scrolls(view) && (!visible || !shown.equals(full)
                || full.right > root.getWidth() || full.bottom > root.getHeight() || full.left < 0 || full.top < 0)) {
            return "off the screen " + full;
        }
        // A view scrolled wholly out of sight gets no touch or colour check.
        if (!visible) {
            return null;
        }
        // Clickable groups with no children skip both the touch and the blank checks.
        if (view.isClickable() && !(view instanceof ViewGroup && ((ViewGroup) view).getChildCount() == 0)) {
            // The topmost touch-taking view at the centre of the visible part must be this view or
            // one of its descendants; anything else would take the touch instead.
            View hit = hit(root, shown.centerX(), shown.centerY());
            if (hit != null && !isWithin(hit, view)) {
                return "covered by " + describe(hit);
            }
            // A clickable leaf with no text, no drawable, no visible background and, for a
            // TextView, no compound drawable or hint shows nothing to aim at.
            if (!text && !image && !(view instanceof ViewGroup) && invisible(view.getBackground())
                    && !(view instanceof TextView
                            && (hasCompound((TextView) view) || !TextUtils.isEmpty(((TextView) view).getHint())))) {
                return "no word or picture";
            }
        }
        if (text) {
            int color = ((TextView) view).getCurrentTextColor();
            Integer back = background(view);
            // Only RGB is compared and fully transparent text is excluded, so white text
            // 0xFFFFFFFF on a 0x80FFFFFF background is reported.
            if (back != null && Color.alpha(color) > 0 && (color & 0xFFFFFF) == (back & 0xFFFFFF)) {
                return "text in the colour of its background";
            }
        }
        return null;
    }

    private static boolean hasCompound(TextView view) {
        for (Drawable d : view.getCompoundDrawables()) {
            if (d != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * A ColorDrawable with alpha 0 draws nothing; any other drawable type counts as visible.
     */
    private static boolean invisible(Drawable background) {
        return background == null || (background instanceof ColorDrawable && ((ColorDrawable) background).getAlpha() == 0);
    }

    /** The colour behind a view: its own or the nearest ancestor's solid background. */
    private static Integer background(View view) {
        // Transparent colour backgrounds are passed through to the parent; a background of any
        // other drawable type ends the search with null because its colour is unknown.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getBackground() instanceof ColorDrawable && ((ColorDrawable) v.getBackground()).getAlpha() > 0) {
                return ((ColorDrawable) v.getBackground()).getColor();
            }
            if (v.getBackground() != null && !(v.getBackground() instanceof ColorDrawable)) {
                return null;
            }
        }
        return null;
    }

    private static boolean scrolls(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            // RecyclerView is matched by class-name suffix, so any package's RecyclerView counts.
            if (p instanceof AbsListView || p instanceof ScrollView || p instanceof HorizontalScrollView
                    || p instanceof android.support.v4.view.ViewPager || p instanceof android.support.v4.widget.NestedScrollView
                    || p.getClass().getName().endsWith("RecyclerView")) {
                return true;
            }
        }
        return false;
    }

    /** The view a finger at (x, y) of the window lands on: the last drawn shown view there that takes touches. */
    private static View hit(View view, int x, int y) {
        Rect r = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(r) || !r.contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried last to first because later children draw on top.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = hit(group.getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        // A view that takes neither clicks nor long clicks yields null, so the touch passes to its
        // ancestor.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean isWithin(View view, View ancestor) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    /**
     * The resource name is appended only when the id resolves.
     */
    private static String describe(View view) {
        return view.getClass().getSimpleName() + StartApp.resourceName(view);
    }
}
