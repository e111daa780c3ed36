/*
 * Runs the launch path under Robolectric with the manifest's Application and the server that
 * StandInServer.start() runs, loading each activity by class name. launchSplash builds AppStart,
 * advances the main looper in 100 ms steps until AppStart starts another activity, and returns
 * that intent, which each test then builds into the next screen. The guide-first-open flag in
 * UserPrefs decides between the guide and MainActivity, and visibleFragment reports MainActivity's
 * single shown tab fragment.
 */
package com.bj58.quicktohire.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.RadioButton;

import com.bj58.quicktohire.config.AppConfig;
import com.bj58.quicktohire.utils.UserPrefs;
import com.prinera.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/**
 * The bj58 start chain as a user meets it: the manifest's Application, the splash AppStart, which
 * after one second opens the guide on the first launch and MainActivity with its four tabs later.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    /**
     * The activities are named as strings and loaded with Class.forName, so this test holds no
     * compile-time reference to them.
     */
    private static final String APP_START = "com.bj58.quicktohire.activity.guide.AppStart";
    private static final String MAIN = "com.bj58.quicktohire.activity.MainActivity";
    private static final String GUIDE = "com.bj58.quicktohire.activity.guide.GuideActivity";

    @Test
    public void firstLaunchOpensTheGuideWhichClearsTheFirstOpenFlag() throws Exception {
        UserPrefs prefs = UserPrefs.getInstance(RuntimeEnvironment.getApplication());
        // With the flag set, the splash opens GuideActivity, and building the guide clears the
        // flag.
        prefs.setGuideFirstOpen(true);
        Intent guide = launchSplash();
        assertEquals(GUIDE, guide.getComponent().getClassName());
        Robolectric.buildActivity(Class.forName(GUIDE).asSubclass(Activity.class), guide).setup();
        assertFalse(prefs.isGuideFirstOpen());
    }

    @Test
    public void splashOpensMainWhoseTabsSwitch() throws Exception {
        // a later launch: the guide has been seen
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).setGuideFirstOpen(false);
        Intent next = launchSplash();
        assertEquals(MAIN, next.getComponent().getClassName());
        // Polls up to 200 times at 50 ms, about 10 seconds, for the professions to fill
        // AppConfig.professionList.
        for (int i = 0; i < 200 && AppConfig.professionList == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("the stand-in's professions reach AppConfig", AppConfig.professionList);
        assertFalse(AppConfig.professionList.isEmpty());

        FragmentActivity main = Robolectric.buildActivity(Class.forName(MAIN).asSubclass(FragmentActivity.class), next)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Setup adds all four tab fragments and shows ChanceFragment first; after each tab click
        // only that tab's fragment stays unhidden, as visibleFragment checks.
        assertEquals(4, main.getSupportFragmentManager().getFragments().size());
        assertEquals("ChanceFragment", visibleFragment(main));

        ((RadioButton) main.findViewById(R.id.main_tab_mine)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("MineFragment", visibleFragment(main));

        ((RadioButton) main.findViewById(R.id.main_tab_freetel)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("JobCircleFragment", visibleFragment(main));

        ((RadioButton) main.findViewById(R.id.main_tab_opportunity)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ChanceFragment", visibleFragment(main));
    }

    @Test
    public void messagesTabAsksASignedOutUserToLogIn() throws Exception {
        StandInServer.start();
        // An empty login token counts as signed out here.
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).setLoginToken("");
        FragmentActivity main = Robolectric.buildActivity(Class.forName(MAIN).asSubclass(FragmentActivity.class))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ((RadioButton) main.findViewById(R.id.main_tab_process)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent login = shadowOf(main).getNextStartedActivity();
        assertNotNull(login);
        assertEquals("com.bj58.quicktohire.activity.opportunity.CommonLoginActivity",
                login.getComponent().getClassName());
        assertEquals(6, login.getIntExtra("fromPage", 0));
        assertFalse("NewMessageFragment".equals(visibleFragment(main)));
    }

    /** Starts AppStart from the launcher and returns the screen it opens after its one second. */
    private static Intent launchSplash() throws Exception {
        // The server is started here before the splash is built.
        StandInServer.start();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), APP_START);
        Activity splash = Robolectric.buildActivity(Class.forName(APP_START).asSubclass(Activity.class), launch)
                .setup().get();
        Intent next = null;
        // Up to 40 steps of 100 ms, four seconds of looper time, cover the splash's one-second
        // delay, and the queue of started activities is read after each step.
        for (int i = 0; i < 40 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("AppStart opens the next screen", next);
        // The splash finishes itself once it has opened the next screen.
        assertTrue(splash.isFinishing());
        return next;
    }

    private static String visibleFragment(FragmentActivity activity) {
        List<String> shown = new ArrayList<String>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                shown.add(fragment.getClass().getSimpleName());
            }
        }
        // Exactly one fragment may be unhidden, and if that fails the message lists the shown
        // ones.
        assertEquals("one tab shown: " + shown, 1, shown.size());
        return shown.get(0);
    }
}
