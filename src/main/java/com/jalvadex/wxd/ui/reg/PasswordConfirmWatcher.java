package com.jalvadex.wxd.ui.reg;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the repeated password. On the phone screen it re-checks the submit button; on the
 * password screen it re-runs the check that shows the mismatch or strength message.
 */
class PasswordConfirmWatcher implements TextWatcher {
    final VerifyPhoneNumberActivity activity;
    final PasswordActivity passwordActivity;

    PasswordConfirmWatcher(VerifyPhoneNumberActivity activity) {
        this.activity = activity;
        this.passwordActivity = null;
    }

    PasswordConfirmWatcher(PasswordActivity passwordActivity) {
        this.activity = null;
        this.passwordActivity = passwordActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity != null) {
            activity.updateSubmitButton();
        } else {
            passwordActivity.validateInput();
        }
    }
}
