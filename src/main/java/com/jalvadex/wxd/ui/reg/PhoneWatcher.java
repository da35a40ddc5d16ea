package com.jalvadex.wxd.ui.reg;

/**
 * Re-checks the submit button after every edit of the phone number, as CodeWatcher does for the
 * verification code.
 */
class PhoneWatcher extends CodeWatcher {

    PhoneWatcher(VerifyPhoneNumberActivity activity) {
        super(activity);
    }
}
