/*
 * Handles changes on MainActivity's bottom tab RadioGroup. For each tab it highlights that tab's
 * underline and shows the matching fragment while hiding the other three. It reads MainActivity's
 * package-visible views, fragments, fragment manager and login helper directly. The process tab is
 * gated on login: when the user is signed out, CommonLoginActivity is started for a result instead
 * of switching fragments. The process and mine tabs also send analytics events when
 * AppConfig.analyticsEnabled is true.
 */
package com.bj58.quicktohire.activity;

import android.content.Intent;
import android.widget.RadioGroup;

import com.bj58.quicktohire.activity.opportunity.CommonLoginActivity;
import com.bj58.quicktohire.config.AppConfig;
import com.prinera.android.R;

class MainTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final MainActivity activity;

    MainTabCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only used by the process tab when the user is not logged in.
        Intent loginIntent;
        switch (checkedId) {
            case R.id.main_tab_opportunity:
                // In every branch exactly one underline gets colorPrimary and the other three get
                // translucent_color.
                activity.processLine.setBackgroundResource(R.color.translucent_color);
                activity.opportunityLine.setBackgroundResource(R.color.colorPrimary);
                activity.mineLine.setBackgroundResource(R.color.translucent_color);
                activity.freetelLine.setBackgroundResource(R.color.translucent_color);
                // Only the fragment about to be shown is null-checked. Each hide or show is its
                // own committed transaction, and since commit is asynchronous, they apply in
                // commit order.
                if (activity.chanceFragment != null) {
                    activity.fragmentManager.beginTransaction().hide(activity.messageFragment).commit();
                    activity.fragmentManager.beginTransaction().hide(activity.mineFragment).commit();
                    activity.fragmentManager.beginTransaction().hide(activity.jobCircleFragment).commit();
                    activity.fragmentManager.beginTransaction().show(activity.chanceFragment).commit();

                }
                break;
            case R.id.main_tab_freetel:
                activity.opportunityLine.setBackgroundResource(R.color.translucent_color);
                activity.processLine.setBackgroundResource(R.color.translucent_color);
                activity.freetelLine.setBackgroundResource(R.color.colorPrimary);
                activity.mineLine.setBackgroundResource(R.color.translucent_color);
                if (activity.jobCircleFragment != null) {
                    activity.fragmentManager.beginTransaction().hide(activity.chanceFragment).commit();
                    activity.fragmentManager.beginTransaction().hide(activity.mineFragment).commit();
                    activity.fragmentManager.beginTransaction().show(activity.jobCircleFragment).commit();
                    activity.fragmentManager.beginTransaction().hide(activity.messageFragment).commit();
                }
                break;
            case R.id.main_tab_process:
                activity.opportunityLine.setBackgroundResource(R.color.translucent_color);
                activity.processLine.setBackgroundResource(R.color.colorPrimary);
                activity.freetelLine.setBackgroundResource(R.color.translucent_color);
                activity.mineLine.setBackgroundResource(R.color.translucent_color);
                // Fragments switch only for a logged-in user. By this point the process underline
                // is already highlighted even if the login screen opens instead.
                if (activity.loginHelper.isLoggedIn()) {
                    if(AppConfig.analyticsEnabled) {
                        com.umeng.analytics.MobclickAgent.onEvent(activity, "tab_xiaoxi");
                    }
                    if (activity.messageFragment != null) {
                        activity.fragmentManager.beginTransaction().hide(activity.chanceFragment).commit();
                        activity.fragmentManager.beginTransaction().hide(activity.mineFragment).commit();
                        activity.fragmentManager.beginTransaction().show(activity.messageFragment).commit();
                        activity.fragmentManager.beginTransaction().hide(activity.jobCircleFragment).commit();
                    }

                } else {
                    loginIntent = new Intent();
                    loginIntent.putExtra("fromPage", 6);
                    loginIntent.setClass(activity, CommonLoginActivity.class);
                    // The outcome returns to MainActivity's onActivityResult with request code 30.
                    activity.startActivityForResult(loginIntent, 30);
                }

                break;
            case R.id.main_tab_mine:
                // The event is sent before the switch, even when mineFragment is null.
                if(AppConfig.analyticsEnabled) {
                    com.umeng.analytics.MobclickAgent.onEvent(activity, "tab_wo");
                }
                activity.processLine.setBackgroundResource(R.color.translucent_color);
                activity.opportunityLine.setBackgroundResource(R.color.translucent_color);
                activity.freetelLine.setBackgroundResource(R.color.translucent_color);
                activity.mineLine.setBackgroundResource(R.color.colorPrimary);
                if (activity.mineFragment != null) {
                    activity.fragmentManager.beginTransaction().hide(activity.messageFragment).commit();
                    activity.fragmentManager.beginTransaction().hide(activity.chanceFragment).commit();
                    activity.fragmentManager.beginTransaction().show(activity.mineFragment).commit();
                    activity.fragmentManager.beginTransaction().hide(activity.jobCircleFragment).commit();
                }
                break;
            // Any other checked id changes nothing.
            default:
                break;
        }

    }
}
