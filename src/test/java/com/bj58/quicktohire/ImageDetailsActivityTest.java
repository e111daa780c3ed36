/*
 * Starts ImageDetailsActivity with two URLs and a start position, then checks its page counter and
 * its back button.
 */
package com.bj58.quicktohire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.prinera.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The image viewer opens at the tapped picture, counts pages as they turn, and the back button leaves. */
@RunWith(RobolectricTestRunner.class)
public class ImageDetailsActivityTest {

    @Test
    public void opensAtTheTappedPictureAndCountsPages() {
        ArrayList<String> urls = new ArrayList<String>(Arrays.asList("http://127.0.0.1:1/a.jpg", "http://127.0.0.1:1/b.jpg"));
        // position is zero-based and the counter one-based: position 1 of 2 shows 2/2, and turning
        // to page 0 shows 1/2.
        Intent intent = new Intent().putExtra("position", 1).putExtra("listUrl", urls);
        ImageDetailsActivity viewer = Robolectric.buildActivity(ImageDetailsActivity.class, intent).setup().get();
        TextView num = viewer.findViewById(R.id.image_details_txv_num);
        assertEquals("2/2", num.getText().toString());

        ((ViewPager) viewer.findViewById(R.id.image_details_view_page)).setCurrentItem(0);
        assertEquals("1/2", num.getText().toString());

        // The left button finishes the activity.
        viewer.findViewById(R.id.image_details_left_button).performClick();
        assertTrue(viewer.isFinishing());
    }
}
