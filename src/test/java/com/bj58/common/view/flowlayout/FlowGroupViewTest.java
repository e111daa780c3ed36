/*
 * Measures and lays out a FlowGroupView at a fixed width of 100 with three margined tags, and
 * checks the height and where each tag lands.
 */
package com.bj58.common.view.flowlayout;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A job's bonus tags flow left to right and wrap to a new row when the next tag no longer fits. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlowGroupViewTest {

    @Test
    public void wrapsTagsThatDoNotFit() {
        FlowGroupView group = new FlowGroupView(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 3; i++) {
            View tag = new View(RuntimeEnvironment.getApplication());
            // With its margins, each tag takes 40 + 2 + 2 = 44 pixels across and 10 down.
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(40, 10);
            lp.setMargins(2, 0, 2, 0);
            tag.setLayoutParams(lp);
            group.addView(tag);
        }
        group.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        group.layout(0, 0, 100, group.getMeasuredHeight());

        // Two tags fit in 100 pixels (44 + 44 = 88), but a third would reach 132, so it starts row
        // two. Tag 1 sits at 44 + 2 = 46, tag 2 sits at its left margin 2 and top 10, and the two
        // rows give a height of 20.
        assertEquals(20, group.getMeasuredHeight());
        assertEquals(46, group.getChildAt(1).getLeft());
        assertEquals(2, group.getChildAt(2).getLeft());
        assertEquals(10, group.getChildAt(2).getTop());
    }
}
