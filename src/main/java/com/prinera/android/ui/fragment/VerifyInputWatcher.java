package com.prinera.android.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the login button once both the code and the phone number are filled in.
 */
final class VerifyInputWatcher implements TextWatcher {
	private final PhoneLoginFragment fragment;

	VerifyInputWatcher(PhoneLoginFragment fragment) {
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
		// s is the code field's text, and the phone field is read directly. Input made only of
		// spaces counts as empty.
		fragment.loginButton.setEnabled(s.toString().trim().length() > 0
				&& fragment.phoneInput.getText().toString().trim().length() > 0);
	}
}
