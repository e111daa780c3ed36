/*
 * Checks the help list against the string arrays problem_names and problem_answers. The list must
 * have one row per name, and tapping a row must start HelpDetailActivity. The detail screen, built
 * from that intent, must show the name and answer at the same index. A second test reads the
 * footer text of the about screen.
 */
package com.bj58.quicktohire.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bj58.quicktohire.AppApplication;
import com.prinera.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class HelpActivityTest {

    @Test
    public void problemOpensItsAnswer() {
        HelpActivity help = MineScreens.open(HelpActivity.class);
        RecyclerView list = (RecyclerView) help.findViewById(R.id.recycler_view);
        String[] names = help.getResources().getStringArray(R.array.problem_names);
        String[] answers = help.getResources().getStringArray(R.array.problem_answers);
        // The row count is tied to the resource array, so adding a problem name needs no change to
        // this test.
        assertEquals(names.length, list.getAdapter().getItemCount());

        // Measuring and laying out makes the RecyclerView create its row views. Without this,
        // getChildAt(1) would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Index 1 is tapped, so the detail screen must show names[1] and answers[1] rather than
        // the first entry.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(help).getNextStartedActivity();
        assertEquals(HelpDetailActivity.class.getName(), next.getComponent().getClassName());

        // The captured intent is replayed into a new activity, so only the extras the list put
        // into it can select the text the detail screen shows.
        HelpDetailActivity detail = MineScreens.open(HelpDetailActivity.class, next);
        assertEquals(names[1], ((TextView) detail.findViewById(R.id.tv_help_title)).getText().toString());
        assertEquals(answers[1], ((TextView) detail.findViewById(R.id.tv_help_content)).getText().toString());
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutActivity about = MineScreens.open(AboutActivity.class);
        assertEquals("Copyright@示例科技 v1.0",
                ((TextView) about.findViewById(R.id.tv_bottom)).getText().toString());
    }
}
