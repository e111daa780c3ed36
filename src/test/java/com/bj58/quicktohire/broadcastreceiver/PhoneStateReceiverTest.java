/*
 * Checks that a phone-state broadcast reaches the app's receiver and is turned into a CountEvent
 * on the default EventBus. The Calls subscriber is registered first. The shadowed TelephonyManager
 * is then set to ringing and afterwards to idle, with a broadcast sent after each change. The test
 * expects the counts to arrive in that same order.
 */
package com.bj58.quicktohire.broadcastreceiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.bj58.quicktohire.model.eventbus.CountEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/** The phone-state broadcast becomes a CountEvent for the free-call screens: 1 ringing, 2 idle. */
@RunWith(RobolectricTestRunner.class)
public class PhoneStateReceiverTest {

    /**
     * A subscriber that the default EventBus finds through its onEvent(CountEvent) method; it
     * keeps each count in the order the events are posted.
     */
    public static class Calls {
        final List<Integer> counts = new ArrayList<Integer>();

        public void onEvent(CountEvent event) {
            counts.add(event.getCount());
        }
    }

    @Test
    public void ringingThenHangUpArePosted() {
        Application app = RuntimeEnvironment.getApplication();
        Calls calls = new Calls();
        EventBus.getDefault().register(calls);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        // Draining the main looper here lets the receiver handle the first broadcast while the
        // call state is still ringing, before the next line switches it to idle.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        // Unregistering before the assertions means a failing assertion cannot leave this
        // subscriber attached to the shared default bus.
        EventBus.getDefault().unregister(calls);

        // Exactly two events are expected: ringing gives count 1 and going idle gives count 2.
        assertEquals(2, calls.counts.size());
        assertEquals(1, (int) calls.counts.get(0));
        assertEquals(2, (int) calls.counts.get(1));
    }
}
