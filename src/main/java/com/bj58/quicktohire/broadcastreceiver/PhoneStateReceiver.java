/*
 * Turns phone call-state broadcasts into EventBus CountEvent posts so subscribers can react to
 * calls. On each broadcast it reads the current state from TelephonyManager, not from the intent
 * extras. Ringing posts a count of 1, idle posts a count of 2, and any other state, such as
 * off-hook, posts nothing.
 */
package com.bj58.quicktohire.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.bj58.quicktohire.model.eventbus.CountEvent;

import de.greenrobot.event.EventBus;

public class PhoneStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        switch (tm.getCallState()) {
            case TelephonyManager.CALL_STATE_RINGING:
                CountEvent breakEvent = new CountEvent();
                breakEvent.setCount(1);
                EventBus.getDefault().post(breakEvent);
                //广播，电话铃声响的事件。
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                CountEvent countEvent = new CountEvent();
                countEvent.setCount(2);
                EventBus.getDefault().post(countEvent);
                break;
        }
    }
}
