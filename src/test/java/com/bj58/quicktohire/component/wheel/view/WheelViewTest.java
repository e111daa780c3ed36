/*
 * Drives a WheelView in pixels and checks that a drag becomes whole items. The wheelOf helper
 * builds a wheel whose adapter reports count items labelled "item"+index. It also attaches a
 * listener that logs each change as "old>new". Tests scroll by multiples of the measured item
 * height, then check the current item, any leftover scrollOffset and the change log.
 */
package com.bj58.quicktohire.component.wheel.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.bj58.quicktohire.component.wheel.adapters.AbstractWheelAdapter;
import com.prinera.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The picker wheel turns a drag into whole items, stops at its first and last item, and reports each change. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WheelViewTest {

    /**
     * The changes list is shared with the caller, so a test can read every change the wheel
     * reported.
     */
    private WheelView wheelOf(final int count, final List<String> changes) {
        Context context = RuntimeEnvironment.getApplication();
        WheelView wheel = new WheelView(context);
        wheel.setViewAdapter(new AbstractWheelAdapter(context, R.layout.item_money_change, R.id.tempValue, 0, 24, 14) {
            @Override
            public int getItemsCount() {
                return count;
            }

            @Override
            protected CharSequence getItemText(int index) {
                return "item" + index;
            }
        });
        wheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView w, int oldValue, int newValue) {
                changes.add(oldValue + ">" + newValue);
            }
        });
        return wheel;
    }

    @Test
    public void dragUpMovesDownTheListByWholeItems() {
        List<String> changes = new ArrayList<String>();
        WheelView wheel = wheelOf(10, changes);
        // Offsets are expressed in item heights so the expected item numbers do not depend on the
        // layout's pixel size.
        int h = wheel.getItemHeight();

        // A negative offset moves down the list. -2h - h/4 uses up two whole items, giving item 2,
        // and the remaining -h/4 stays in scrollOffset.
        wheel.doScroll(-2 * h - h / 4);
        assertEquals(2, wheel.getCurrentItem());
        assertEquals(-h / 4, wheel.scrollOffset);

        // The leftover -h/4 plus this -h/2 makes -3h/4, which is past half an item, and the wheel
        // moves on to item 3.
        wheel.doScroll(-h / 2);
        assertEquals(3, wheel.getCurrentItem());
        // Each doScroll reports one change for its whole jump, not one per item passed, so the log
        // reads 0>2 and then 2>3.
        assertEquals("[0>2, 2>3]", changes.toString());
    }

    @Test
    public void stopsAtTheEnds() {
        List<String> changes = new ArrayList<String>();
        WheelView wheel = wheelOf(10, changes);
        int h = wheel.getItemHeight();

        // At item 0 a positive offset cannot move above the first item, so nothing changes and
        // nothing is logged.
        wheel.doScroll(3 * h);
        assertEquals(0, wheel.getCurrentItem());
        // Forty items down with only ten items stops at the last one, index 9 (count - 1).
        wheel.doScroll(-40 * h);
        assertEquals(9, wheel.getCurrentItem());
        // An index past the end leaves the wheel on 9 and logs no change.
        wheel.setCurrentItem(25);
        assertEquals(9, wheel.getCurrentItem());
        // Of the three moves, only the clamped scroll to the end produced a change.
        assertEquals("[0>9]", changes.toString());
    }
}
