/*
 * Tests SelectPictureActivity and SelectPictureFolderActivity over an album that
 * PublishDynamicActivityTest.albumWith builds in DeviceProvider. The SIZE extra caps how many
 * pictures may be picked. The picked paths come back in the result Intent's dataList. The folder
 * screen is started from the picker's left_tv. Its result is passed back through receiveResult,
 * after which the picker's grid and title show the chosen folder.
 */
package com.bj58.quicktohire.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bj58.quicktohire.activity.message.NewMessageActivityTest;
import com.prinera.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The picture picker over the MediaStore's images: picks beyond the caller's count are refused; an
 * empty album closes the picker; the folder list groups the images by folder after the "all
 * images" entry, and a folder picked there narrows the grid to its images.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectPictureActivityTest {

    @Test
    public void pickedFolderNarrowsTheGrid() throws Exception {
        PublishDynamicActivityTest.albumWith("DCIM/a.jpg", "DCIM/b.jpg", "Screenshots/c.jpg");
        SelectPictureActivity select = Robolectric.buildActivity(SelectPictureActivity.class,
                new Intent().putExtra("SIZE", 9)).setup().get();
        GridView grid = select.findViewById(R.id.select_picture_grid_view);
        // Three images in two folders: the grid first lists all of them.
        NewMessageActivityTest.await(() -> grid.getAdapter().getCount() == 3);

        select.findViewById(R.id.left_tv).performClick();
        Intent folders = shadowOf(select).getNextStartedActivity();
        SelectPictureFolderActivity folder = Robolectric.buildActivity(SelectPictureFolderActivity.class, folders)
                .setup().get();
        ListView list = folder.findViewById(R.id.select_picture_folder_list);
        // One entry for all images plus one per folder, DCIM and Screenshots, gives three.
        NewMessageActivityTest.await(() -> list.getAdapter().getCount() == 3);
        assertEquals("所有图片", ((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.tv_folder_name)).getText().toString());
        // The two folder entries have no fixed order, so the DCIM entry is found by its item, a
        // path ending in the folder name.
        int dcim = ((String) list.getAdapter().getItem(1)).endsWith("DCIM") ? 1 : 2;
        // The DCIM folder shows its count of two in parentheses.
        assertEquals("(2)", ((TextView) list.getAdapter().getView(dcim, null, list)
                .findViewById(R.id.tv_folder_images_count)).getText().toString());

        // A null view is enough: the folder screen acts on the position and id alone.
        list.performItemClick(null, dcim, dcim);
        shadowOf(select).receiveResult(folders, shadowOf(folder).getResultCode(), shadowOf(folder).getResultIntent());
        // After the result is handed back, the grid narrows to DCIM's two images and the title
        // shows the folder name.
        NewMessageActivityTest.await(() -> grid.getAdapter().getCount() == 2);
        assertEquals("DCIM", ((TextView) select.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void picksBeyondTheCountAreRefused() throws Exception {
        PublishDynamicActivityTest.albumWith("DCIM/a.jpg", "DCIM/b.jpg");
        SelectPictureActivity select = Robolectric.buildActivity(SelectPictureActivity.class,
                new Intent().putExtra("SIZE", 1)).setup().get();
        GridView grid = select.findViewById(R.id.select_picture_grid_view);
        NewMessageActivityTest.await(() -> grid.getAdapter().getCount() == 2);

        grid.getAdapter().getView(0, null, grid).findViewById(R.id.select_picture_grid_item_normal).performClick();
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.select_picture_grid_item_normal).performClick();
        // The second pick is refused with a toast naming the limit.
        assertEquals("只能选择1张图片", ShadowToast.getTextOfLatestToast());
        select.findViewById(R.id.complete).performClick();
        // Only the first picked path is returned; the refused second pick never joins the list.
        ArrayList<String> picked = shadowOf(select).getResultIntent().getStringArrayListExtra("dataList");
        assertEquals(1, picked.size());
        assertTrue(picked.get(0).endsWith("a.jpg"));
    }

    @Test
    public void emptyAlbumClosesThePicker() throws Exception {
        // With no paths, albumWith registers an empty provider, so the picker's query finds no
        // images.
        PublishDynamicActivityTest.albumWith();
        // No SIZE extra is given; the empty album closes the picker before any pick.
        SelectPictureActivity select = Robolectric.buildActivity(SelectPictureActivity.class).setup().get();
        NewMessageActivityTest.await(select::isFinishing);
        assertEquals("本地暂无图片", ShadowToast.getTextOfLatestToast());
    }
}
