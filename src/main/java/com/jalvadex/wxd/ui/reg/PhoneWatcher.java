package com.jalvadex.wxd.ui.reg;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the submit button after every edit of the phone number.
 */
class PhoneWatcher implements TextWatcher {
    final VerifyPhoneNumberActivity activity;

    PhoneWatcher(VerifyPhoneNumberActivity activity) {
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
        activity.updateSubmitButton();
    }
}
