/*
 * Drives PublishDynamicActivity and, for pictures, SelectPictureActivity under Robolectric, then
 * checks the result through the server's /dynamicList. The send action is the right_tv view. An
 * empty text is refused with a toast at once. A real send finishes the activity once the server
 * replies, which is what the tests wait on. Pictures come from albumWith: it writes JPEG files to
 * a temp directory and registers them with DeviceProvider under MediaStore's authority, so the
 * picker's query finds them. SelectPictureActivityTest reuses it. The picked list is carried back
 * to the publish screen by handing the picker's result to receiveResult.
 */
package com.bj58.quicktohire.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.bj58.quicktohire.activity.freetel.DeviceProvider;
import com.bj58.quicktohire.activity.message.NewMessageActivityTest;
import com.bj58.quicktohire.config.AppConfig;
import com.google.gson.JsonObject;
import com.prinera.android.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import standin.server.StandInServer;

/**
 * Publishing: empty text is refused; a text post in no topic (as the circle tab opens the screen) is
 * sent and is the newest in the next feed read; to a topic, a picture picked from the album is
 * shrunk, uploaded and posted with the text.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishDynamicActivityTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void textIsPublishedInNoTopic() throws Exception {
        String tok = NewMessageActivityTest.logIn("13900000105");
        // No extras are passed, as the circle tab opens the screen, so the post goes to no topic.
        PublishDynamicActivity publish = Robolectric.buildActivity(PublishDynamicActivity.class).setup().get();
        publish.findViewById(R.id.right_tv).performClick();
        // The refusal toast is checked right after the click, with no wait.
        assertEquals("动态为空哦", ShadowToast.getTextOfLatestToast());

        ((EditText) publish.findViewById(R.id.et_publish_danamic)).setText("新工作第一天");
        publish.findViewById(R.id.right_tv).performClick();
        // The screen finishes only after a successful send, and must leave RESULT_OK for its
        // caller.
        NewMessageActivityTest.await(publish::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());

        // Read back as the same user: the newest entry must be the text just sent.
        JsonObject newest = NewMessageActivityTest.post("/dynamicList", "tok=" + tok)
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("新工作第一天", newest.get("content").getAsString());
    }

    @Test
    public void albumPictureIsShrunkUploadedAndPosted() throws Exception {
        String tok = NewMessageActivityTest.logIn("13900000107");
        albumWith("DCIM/big.jpg");
        PublishDynamicActivity publish = Robolectric.buildActivity(PublishDynamicActivity.class,
                new Intent().putExtra("topicId", 1L)).setup().get();
        publish.findViewById(R.id.iv_add_pic).performClick();
        // Idling lets the action sheet opened by the add-picture view show its buttons, including
        // view id 102.
        shadowOf(Looper.getMainLooper()).idle();
        publish.findViewById(102).performClick(); // the action sheet's "从相册选择"
        // The Intent the publish screen started for the album pick; it is reused below as the
        // request for receiveResult.
        Intent pick = shadowOf(publish).getNextStartedActivity();

        SelectPictureActivity select = Robolectric.buildActivity(SelectPictureActivity.class, pick).setup().get();
        GridView grid = select.findViewById(R.id.select_picture_grid_view);
        // The album holds a single image, so the grid has exactly one cell.
        NewMessageActivityTest.await(() -> grid.getAdapter().getCount() == 1);
        View cell = grid.getAdapter().getView(0, null, grid);
        // Selecting the cell and pressing complete sets the picker's result. receiveResult then
        // hands that result to the publish screen, as onActivityResult would for the pick request.
        cell.findViewById(R.id.select_picture_grid_item_normal).performClick();
        select.findViewById(R.id.complete).performClick();
        shadowOf(publish).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

        ((EditText) publish.findViewById(R.id.et_publish_danamic)).setText("工地的照片");
        publish.findViewById(R.id.right_tv).performClick();
        NewMessageActivityTest.await(publish::isFinishing);

        JsonObject newest = NewMessageActivityTest.post("/dynamicList", "tok=" + tok)
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("工地的照片", newest.get("content").getAsString());
        // The post stores the uploaded picture's name, not a device path.
        String name = newest.getAsJsonArray("photo").get(0).getAsString();
        // The uploaded file is fetched back from the server at BASE_URL plus localPathPrefix plus
        // that name.
        try (InputStream in = new URL(AppConfig.BASE_URL + AppConfig.localPathPrefix + name).openStream()) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // inJustDecodeBounds makes decodeStream fill in the width and height without decoding
            // the pixels.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, bounds);
            // 2400x1800 halved once: the largest reduction that still covers 512x512
            assertEquals(1200, bounds.outWidth);
            assertEquals(900, bounds.outHeight);
        }
    }

    /** A 2400x1800 JPEG for each path (under a new temp dir), listed as a row of the MediaStore. */
    static DeviceProvider albumWith(String... paths) throws Exception {
        // Each call creates a new DeviceProvider under MediaStore's authority and fills it with
        // this call's paths only.
        DeviceProvider album = Robolectric.setupContentProvider(DeviceProvider.class, MediaStore.AUTHORITY);
        // One 2400x1800 bitmap of a single colour is compressed for every path; the publish test's
        // size check depends on these dimensions.
        Bitmap bitmap = Bitmap.createBitmap(2400, 1800, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        // A fresh temp directory per call keeps files from separate calls apart.
        File root = Files.createTempDirectory("album").toFile();
        for (int i = 0; i < paths.length; i++) {
            File photo = new File(root, paths[i]);
            // Subfolders such as DCIM are created first; the folder name is what the picker groups
            // by.
            photo.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(photo)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ContentValues row = new ContentValues();
            // _ID runs from 1 in path order, and DATA holds the file's path for the picker to
            // read.
            row.put(MediaStore.Images.Media._ID, i + 1);
            row.put(MediaStore.Images.Media.DATA, photo.getPath());
            album.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        }
        return album;
    }
}
