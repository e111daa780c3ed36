/*
 * Runs the update check end to end against the server started by StandInServer.start. The first
 * test reports a Wi-Fi network and mounted storage, and points ReportUtils' apk directory into a
 * temporary folder. It builds UpdateChecker with an activity, calls the static checkUpdate and
 * polls until the offer dialog appears. It then presses the positive button, waits for
 * UpdateManager's progress dialog to close, and checks that the started install intent points at a
 * non-empty file in that folder. The second test gives parseResponse a reply that says no update
 * and expects no dialog.
 */
package com.bj58.quicktohire.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import com.bj58.quicktohire.utils.ReportUtils;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * The update check through its public calls: the stand-in knows a newer version, the dialog offers
 * it, and "更新" downloads the file and hands it to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {

    /**
     * JUnit creates a new folder for each test and deletes it afterwards, so downloaded files do
     * not carry over between tests.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        onWifi(activity);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The static cache field decides where the download is written; the final assertion relies
        // on that path being inside the temporary folder.
        ReflectionHelpers.setStaticField(ReportUtils.class, "apkDirCache", storage.getRoot().getPath() + "/apk");
        // The instance is not kept. The static calls that follow depend on this construction
        // having happened first.
        new UpdateChecker(activity);
        UpdateChecker.checkUpdate();
        // The check completes off the main thread, so the dialog is polled for rather than
        // expected at once.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(offer).getMessage().toString().contains("更快的职位推荐"));
        // The positive button starts the download; draining the looper runs the click's posted
        // work.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The progress dialog closing marks the end of the download.
        await(() -> !UpdateManager.progressDialog.isShowing());
        // A short sleep and one more drain let work posted after the dialog closed reach the main
        // looper before the started activity is read.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        // This MIME type is the one the platform's package installer handles for apk files.
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        // The path is the failure message, so a file written outside the temporary folder shows
        // where it went.
        assertTrue(apk.getPath(), apk.getPath().startsWith(storage.getRoot().getPath()) && apk.length() > 0);
    }

    @Test
    public void noDialogWhenTheServerSaysUpToDate() {
        new UpdateChecker(Robolectric.buildActivity(Activity.class).setup().get());
        // All fields arrive as strings. "update" is "false", so parseResponse should show nothing,
        // and the empty file URL is never used.
        UpdateChecker.parseResponse("{\"update\":\"false\",\"forceupdate\":\"false\",\"version\":\"1.0\","
                + "\"time\":\"\",\"description\":\"\",\"fileurl\":\"\"}");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** A named network, as a device reports it (the device report reads its type name). */
    static void onWifi(Context context) {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The comment above explains that the device report reads the network's type name, so it
        // is set to "WIFI" here.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
    }

    /**
     * Polls up to 500 times, sleeping 25 ms and draining the main looper each round, which is
     * about 12.5 seconds. The final check runs the condition once more, so a timeout fails with
     * "timed out".
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
