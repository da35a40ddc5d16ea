/*
 * Handles the outcome of setting a password. On success it puts the trimmed phone number and
 * password into a result intent under INTENT_PHONE_NUM and INTENT_PHONE_PWD, sets RESULT_OK and
 * finishes the activity. On error it shows the message in the phone info view.
 */
package com.jalvadex.wxd.ui.reg;

import android.app.Activity;
import android.content.Intent;

import com.jalvadex.wxd.base.task.account.SetPasswordCallback;
import com.jalvadex.wxd.base.tip.ViewUtils;

class VerifyPhoneSuccessListener extends SetPasswordCallback {
    final VerifyPhoneNumberActivity activity;
    VerifyPhoneSuccessListener(VerifyPhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPasswordSet() {
        Intent iResult = new Intent();
        iResult.putExtra("INTENT_PHONE_NUM", activity.verify_phone_phone_number_editText
                .getText().toString().trim());
        iResult.putExtra("INTENT_PHONE_PWD", activity.verify_password_password_editText
                .getText().toString().trim());
        // The result must be set before finish, or the caller sees no data.
        activity.setResult(Activity.RESULT_OK, iResult);
        activity.finish();
    }

    @Override
    public void onError(int err, String msg) {
        ViewUtils.setViewsVisible(false, activity.verify_phone_tip_icon_imageView, activity.verify_phone_phone_info_textView);
        activity.verify_phone_phone_info_textView.setText(msg);
    }
}
