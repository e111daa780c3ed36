/*
 * Drives ActionSheet under Robolectric on a plain FragmentActivity. open builds and shows a sheet
 * with a cancel button and two others, idles the main looper so the sheet gets attached, and
 * returns its root view. The listener appends each callback to calls in order, and the tests
 * compare that log and check that the content frame is empty once the sheet closes.
 */
package com.bj58.common.component;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The photo-source sheet (camera / album) reports the chosen button's index, or a cancel, and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActionSheetTest {

    /**
     * JUnit makes a new instance for each test, so this log starts empty every time.
     */
    private final List<String> calls = new ArrayList<String>();

    private ViewGroup open(FragmentActivity activity) {
        ActionSheet.createBuilder(activity, activity.getSupportFragmentManager()).setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "从相册选择").setCancelableOnTouchOutside(true)
                .setListener(new ActionSheetCallback() {
                    public void onFragmentSelected(Fragment fragment, boolean isCancel) {
                        calls.add("dismiss " + isCancel);
                    }

                    public void onFragmentPosition(Fragment fragment, int position) {
                        calls.add("button " + position);
                    }
                }).show();
        // show() commits a fragment transaction that runs only when the main looper is idled, and
        // only then is the sheet's view in the content frame.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // The sheet's view is the last child added to the content frame.
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void choiceIsReportedByIndexAndCancelAsCancel() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Per the expected log, view 102 reports button 1 followed by a dismissal without cancel;
        // after reopening, view 100 reports a dismissal with cancel.
        open(activity).findViewById(102).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        open(activity).findViewById(100).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[button 1, dismiss false, dismiss true]", calls.toString());
        // Both sheets removed their views, so nothing is left in the content frame.
        assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void sheetRestoredOnRecreationClosesOnCancel() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        open(controller.get());
        // Recreation restores the sheet through the fragment manager into the new activity, and
        // its view 100 must still close it.
        controller.recreate();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = (ViewGroup) controller.get().findViewById(android.R.id.content);
        content.getChildAt(content.getChildCount() - 1).findViewById(100).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // content belongs to the recreated activity, and it is empty once the restored sheet has
        // closed.
        assertEquals(0, content.getChildCount());
    }
}
