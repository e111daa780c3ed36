package com.prinera.android.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the login button once both the phone number and the code are filled in.
 */
final class PhoneInputWatcher implements TextWatcher {
	private final PhoneLoginFragment fragment;

	PhoneInputWatcher(PhoneLoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// s is the phone field's text, and the code field is read directly. Input made only of
		// spaces counts as empty.
		fragment.loginButton.setEnabled(s.toString().trim().length() > 0
				&& fragment.verifyInput.getText().toString().trim().length() > 0);
	}
}
