package com.prinera.android.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the submit button once both the phone number and the code are filled in.
 */
final class VerifyTextWatcher implements TextWatcher {
	private final ThirdRegisteActivity activity;

	VerifyTextWatcher(ThirdRegisteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// s is the code field and the phone field is read directly. Both must be non-blank after
		// trimming.
		activity.submitButton.setEnabled(s.toString().trim().length() > 0
				&& activity.phoneEdit.getText().toString().trim().length() > 0);
	}
}
