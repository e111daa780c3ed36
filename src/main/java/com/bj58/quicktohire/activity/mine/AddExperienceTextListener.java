/*
 * Copies the item reported by the picker into AddExperienceActivity's positionView and hides
 * noPositionView, reaching both through the activity's package-visible fields.
 */
package com.bj58.quicktohire.activity.mine;

import android.view.View;

import com.bj58.quicktohire.view.OnItemPickedListener;

/**
 * a text listener that shows the selected item
 */
class AddExperienceTextListener implements OnItemPickedListener {

    final AddExperienceActivity activity;

    AddExperienceTextListener(AddExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemPicked(String pickedItem) {
        activity.positionView.setText(pickedItem);
        activity.noPositionView.setVisibility(View.GONE);
    }

}
