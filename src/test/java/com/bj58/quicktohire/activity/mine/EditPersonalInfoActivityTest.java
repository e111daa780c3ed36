/*
 * Checks that a new avatar, picked from the album or taken with the camera, is scaled down,
 * uploaded and saved with the personal info form, then read back from the server at its stored
 * path. Each test writes a solid JPEG of known size with photo and routes the album or camera
 * result back into the screen by hand. saveAndReadAvatar then waits for the upload, saves and
 * fetches the image so its size can be compared.
 */
package com.bj58.quicktohire.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.bj58.quicktohire.AppApplication;
import com.bj58.quicktohire.activity.circle.SelectPictureActivity;
import com.bj58.quicktohire.activity.freetel.DeviceProvider;
import com.bj58.quicktohire.utils.UserPrefs;
import com.prinera.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class EditPersonalInfoActivityTest {

    @Test
    public void pickedAvatarIsShrunkUploadedAndSaved() throws Exception {
        // The phone's album: one photo.
        ContentValues photo = new ContentValues();
        photo.put(MediaStore.Images.Media._ID, 1);
        photo.put(MediaStore.Images.Media.DATA,
                photo(new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.jpg"), 1600, 1200));
        // DeviceProvider is registered under the media authority, so queries on the media store
        // URI reach it and see this single row, whose data column is the photo's file path.
        Robolectric.setupContentProvider(DeviceProvider.class, MediaStore.AUTHORITY)
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        EditPersonalInfoActivity screen = openAsNewUser();

        Intent pick = choose(screen, "从相册选择");
        // Built from the recorded pick intent; its result is handed back to the profile screen
        // later by receiveResult.
        SelectPictureActivity album = Robolectric.buildActivity(SelectPictureActivity.class, pick).setup().get();
        GridView grid = (GridView) album.findViewById(R.id.select_picture_grid_view);
        MineScreens.waitFor(() -> grid.getAdapter().getCount() > 0);
        // Laid out at a fixed size so the grid's item views exist and can be clicked.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        grid.getChildAt(0).findViewById(R.id.select_picture_grid_item_normal).performClick();
        album.findViewById(R.id.complete).performClick();
        // Delivers the album's result code and data to the profile screen as if the album had
        // finished.
        shadowOf(screen).receiveResult(pick, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());

        // Shrunk to the largest halving that still covers 512 x 512.
        Bitmap uploaded = saveAndReadAvatar(screen);
        // 1600 x 1200 halves once to 800 x 600, both sides still at least 512; halving again to
        // 400 x 300 would fall below that, so 800 x 600 is expected.
        assertEquals(800, uploaded.getWidth());
        assertEquals(600, uploaded.getHeight());
    }

    @Test
    public void cameraPhotoIsShrunkUploadedAndSaved() throws Exception {
        EditPersonalInfoActivity screen = openAsNewUser();
        Intent shoot = choose(screen, "拍照");
        // The camera app writes its photo where it is asked to.
        File output = new File(((Uri) shoot.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // Parent directories are created because the photo is written to that path directly.
        output.getParentFile().mkdirs();
        photo(output, 1200, 900);
        // A null result intent is enough, since the photo is read from the output file.
        shadowOf(screen).receiveResult(shoot, Activity.RESULT_OK, null);

        // Shrunk to cover 360 x 360 before the upload.
        Bitmap uploaded = saveAndReadAvatar(screen);
        // 1200 x 900 halves once to 600 x 450, still at least 360 on both sides; halving again to
        // 300 x 225 would not be, so 600 x 450 is expected.
        assertEquals(600, uploaded.getWidth());
        assertEquals(450, uploaded.getHeight());
    }

    /** The personal info screen from the Mine tab, for the seeded user with a resume and no nickname yet. */
    private static EditPersonalInfoActivity openAsNewUser() {
        MineScreens.login("13800138000");
        // Starts from an empty nickname; a nickname is typed in again before saving.
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).setNickName("");
        return MineScreens.open(EditPersonalInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditPersonalInfoActivity.class)
                        .putExtra("source", "mine"));
    }

    /** Taps the avatar and an entry of the action sheet; returns the screen it starts. */
    private static Intent choose(EditPersonalInfoActivity screen, String entry) {
        // Tapping the avatar opens an action sheet, whose entries are found by their text in the
        // window's view tree.
        screen.findViewById(R.id.civ_portrait).performClick();
        View sheet = screen.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        MineScreens.waitFor(() -> {
            // findViewsWithText appends to the list on every poll, so duplicates can pile up; only
            // the first match is used.
            sheet.findViewsWithText(found, entry, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        found.get(0).performClick();
        // The chosen entry starts an activity for result; its intent is returned so the result can
        // be routed back against that request.
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    /** Waits for the upload, saves the form and reads the saved avatar back from the stand-in. */
    private static Bitmap saveAndReadAvatar(EditPersonalInfoActivity screen) throws Exception {
        TextView tip = (TextView) screen.findViewById(R.id.tv_portrait_tip);
        // Saving waits until the tip shows this text, which marks the upload as finished.
        MineScreens.waitFor(() -> "点击上传".equals(tip.getText().toString()));
        UserPrefs prefs = UserPrefs.getInstance(screen);
        // The saved avatar is detected by the stored portrait URL changing from this value after
        // saving.
        String before = prefs.getPortraitUrl();
        ((EditText) screen.findViewById(R.id.et_nickname)).setText("小张");
        screen.findViewById(R.id.btn_save).performClick();
        MineScreens.waitFor(() -> !prefs.getPortraitUrl().equals(before));
        String avatar = prefs.getPortraitUrl();
        assertTrue(avatar, avatar.startsWith("/userauth/pp/"));
        // The server base URL comes from a system property, and the stored path is appended to it
        // to fetch the uploaded image.
        try (InputStream in = new URL(System.getProperty("server.base.url") + avatar).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private static String photo(File file, int width, int height) throws Exception {
        // Makes a solid bitmap of the given size, compresses it to JPEG at quality 90 and returns
        // the file's path for the media row.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }
}
