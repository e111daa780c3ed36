/*
 * Forwards checkbox changes to the builder's checkBoxListener, reading that field on every change;
 * ConfirmDialogBuilder.create installs it only when that listener is set.
 */
package com.bj58.common.component;

import android.widget.CompoundButton;

class CheckBoxChangeListener implements CompoundButton.OnCheckedChangeListener{
   
	final ConfirmDialogBuilder owner;
	
	CheckBoxChangeListener(ConfirmDialogBuilder owner){
		this.owner = owner;
	}
	
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.checkBoxListener.onChecked(buttonView, isChecked);
    }

}
