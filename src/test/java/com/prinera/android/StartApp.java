/*
 * Starts the app under Robolectric from a launcher activity and follows each activity it starts
 * until one stays, then its own test prints the view tree of the screen reached. startFrom sets up
 * the device state, launches the launcher, then for up to five hops asks waitForNext for the
 * started intent and launches it, handing each screen to the callback. waitForNext polls the
 * activity and then the application for started intents, taking each one once, so later calls see
 * only newer starts. ScreenWalkTest reuses startFrom, waitForNext, launch and resourceName.
 */
package com.prinera.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.Consumer;

import standin.server.StandInServer;

/**
 * Starts the app as a user would: the manifest's Application, then one launcher
 * (-Dstart=bj58 for AppStart, -Dstart=prinera for LaunchActivity), with the stand-in server up.
 * Lets the app's timers and replies run, follows each startActivity to the next screen, and prints
 * the view tree of the screen it reaches (-Dstart.screenshot=/abs/file.png also saves a picture).
 * Not a unit test: run it with `mvn test -Dtest=StartApp -Dstart=bj58`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Without -Dstart the default is bj58, and any value other than "prinera" picks AppStart.
        Activity activity = startFrom("prinera".equals(System.getProperty("start", "bj58"))
                ? "com.prinera.android.ui.activity.LaunchActivity"
                : "com.bj58.quicktohire.activity.guide.AppStart", screen -> { });
        System.out.println("Screen reached: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(root, "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog shown:");
            print(dialog.getWindow().getDecorView(), "");
        }
        String png = System.getProperty("start.screenshot");
        // createBitmap needs a positive size, so the picture is taken only once layout has given
        // the root one.
        if (png != null && root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png);
        }
    }

    /**
     * Starts the launcher with the stand-in server up, hands each screen to {@code seen} as it opens, and follows
     * the screens it starts (swiping past a first run's guide) to the one that stays.
     */
    static Activity startFrom(String launcher, Consumer<Activity> seen) throws Exception {
        // StandInServer.start() runs before any activity exists, so requests made at launch are
        // answered.
        StandInServer.start();
        // A phone has a device id, a network and a storage card; Robolectric's has none unless set.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setDeviceId("860000000000001");
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, true);
        // The type name is set by reflection so that code reading this network's type name sees
        // "WIFI".
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(wifi);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), launcher);
        Activity activity = launch(intent);
        seen.accept(activity);
        // At most five hops, so a chain of screens that keeps starting others still ends; the last
        // launched screen is returned.
        for (int hop = 0; hop < 5; hop++) {
            Intent next = waitForNext(activity);
            // Only when nothing started within the wait is the swipe tried, and it acts only on
            // GuideActivity; then the wait runs once more.
            if (next == null && swipePastGuide(activity)) {
                next = waitForNext(activity);
            }
            // An intent without a component cannot be loaded by class name in launch, so the walk
            // stops there.
            if (next == null || next.getComponent() == null) {
                break;
            }
            activity = launch(next);
            seen.accept(activity);
        }
        return activity;
    }

    static Activity launch(Intent intent) throws ClassNotFoundException {
        System.out.println("Starting " + intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible, and
        // the intent is passed so the screen reads its extras.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A first run's guide waits for a swipe: the person flips to its last page and swipes left past it. */
    private static boolean swipePastGuide(Activity activity) {
        if (!"GuideActivity".equals(activity.getClass().getSimpleName())) {
            return false;
        }
        View window = activity.getWindow().getDecorView();
        ViewPager pager = findPager(window);
        // Jumps without animation to the last page, so one swipe left goes past the end.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        float width = window.getWidth();
        float y = window.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // The drag runs from 80% to 20% of the width in six 10% steps 20 ms apart; on a 1080 px
        // window it goes from 864 px to 216 px.
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, width * 0.8f, y, 0));
        for (int step = 1; step <= 6; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20, MotionEvent.ACTION_MOVE,
                    width * (0.8f - step * 0.1f), y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 140, MotionEvent.ACTION_UP, width * 0.2f, y, 0));
        return true;
    }

    private static ViewPager findPager(View view) {
        // Only a pager with an adapter counts, and the first one found depth-first is returned.
        if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
            return (ViewPager) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager pager = findPager(((ViewGroup) view).getChildAt(i));
            if (pager != null) {
                return pager;
            }
        }
        return null;
    }

    /** Runs the main looper (timers, replies from background threads) for up to 8 s until a screen starts another. */
    static Intent waitForNext(Activity activity) throws InterruptedException {
        // Each of the 80 rounds runs 100 ms of looper time and then sleeps 100 ms of real time so
        // background threads can post; intents started through the application context are checked
        // after the activity's own.
        for (int i = 0; i < 80; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static void print(View view, String indent) {
        // Views without a positive id get no name.
        String id = view.getId() > 0 ? resourceName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Bounds are left, top, right, bottom in the parent's coordinates.
        System.out.println(indent + view.getClass().getSimpleName() + id + " [" + view.getLeft() + "," + view.getTop()
                + "," + view.getRight() + "," + view.getBottom() + "]" + (view.getVisibility() == View.VISIBLE ? "" : " hidden") + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    static String resourceName(View view) {
        try {
            // An id that is not a resource makes getResourceEntryName throw, and the name is then
            // left out.
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static void main(String[] args) {
        // Exits 0 when the test passed and 1 otherwise, so scripts can check the result.
        System.exit(new JUnitCore().run(Request.method(StartApp.class, "start")).wasSuccessful() ? 0 : 1);
    }
}
