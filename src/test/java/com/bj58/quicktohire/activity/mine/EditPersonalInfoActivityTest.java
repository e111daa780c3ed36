package com.bj58.quicktohire.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.bj58.quicktohire.AppApplication;
import com.bj58.quicktohire.activity.circle.SelectPictureActivity;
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

@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class EditPersonalInfoActivityTest {

    /** The phone's gallery: one photo taken by the camera. */
    public static class Gallery extends ContentProvider {
        static String photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (!uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                return null;
            }
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[] {1, photo});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void pickedAvatarIsShrunkUploadedAndSaved() throws Exception {
        Gallery.photo = photo(1600, 1200).getPath();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // The stand-in's seeded user, whose resume fills the form.
        MineScreens.login("13800138000");
        EditPersonalInfoActivity screen = MineScreens.open(EditPersonalInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditPersonalInfoActivity.class)
                        .putExtra("source", "mine"));

        screen.findViewById(R.id.civ_portrait).performClick();
        MineScreens.waitFor(() -> screen.getWindow().getDecorView().findViewById(102) != null);
        // The second choice of the action sheet: from the album.
        screen.getWindow().getDecorView().findViewById(102).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        SelectPictureActivity album = Robolectric.buildActivity(SelectPictureActivity.class, pick).setup().get();
        GridView grid = (GridView) album.findViewById(R.id.select_picture_grid_view);
        MineScreens.waitFor(() -> grid.getAdapter().getCount() > 0);
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        grid.getChildAt(0).findViewById(R.id.select_picture_grid_item_normal).performClick();
        album.findViewById(R.id.complete).performClick();
        shadowOf(screen).receiveResult(pick, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());

        TextView tip = (TextView) screen.findViewById(R.id.tv_portrait_tip);
        MineScreens.waitFor(() -> "点击上传".equals(tip.getText().toString()));

        ((EditText) screen.findViewById(R.id.et_nickname)).setText("小张");
        screen.findViewById(R.id.btn_save).performClick();
        MineScreens.waitFor(() -> !TextUtils.isEmpty(UserPrefs.getInstance(screen).getPortraitUrl()));
        String avatar = UserPrefs.getInstance(screen).getPortraitUrl();
        assertTrue(avatar, avatar.startsWith("/userauth/pp/"));

        // The stand-in serves the upload: the photo shrunk to fit 512 x 512.
        Bitmap uploaded;
        try (InputStream in = new URL(System.getProperty("server.base.url") + avatar).openStream()) {
            uploaded = BitmapFactory.decodeStream(in);
        }
        assertEquals(800, uploaded.getWidth());
        assertEquals(600, uploaded.getHeight());
    }

    private static File photo(int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "camera.jpg");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
