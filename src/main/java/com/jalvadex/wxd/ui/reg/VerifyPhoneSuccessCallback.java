/*
 * Handles the outcome of registration. On success it returns the trimmed phone number and password
 * to the calling screen as INTENT_PHONE_NUM and INTENT_PHONE_PWD with RESULT_OK, then closes the
 * activity. On error it shows the message beside the phone field and leaves the screen open.
 */
package com.jalvadex.wxd.ui.reg;

import android.app.Activity;
import android.content.Intent;

import com.jalvadex.wxd.base.task.account.RegisterCallback;
import com.jalvadex.wxd.base.tip.ViewUtils;

class VerifyPhoneSuccessCallback extends RegisterCallback {

    final VerifyPhoneNumberActivity activity;

    VerifyPhoneSuccessCallback(VerifyPhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegistered() {
        Intent iResult = new Intent();
        iResult.putExtra("INTENT_PHONE_NUM", activity.verify_phone_phone_number_editText
                .getText().toString().trim());
        // The password is trimmed here, so leading or trailing spaces are not part of the returned
        // value.
        iResult.putExtra("INTENT_PHONE_PWD", activity.verify_password_password_editText
                .getText().toString().trim());
        // setResult comes before finish so the caller receives this intent.
        activity.setResult(Activity.RESULT_OK, iResult);
        activity.finish();
    }

    @Override
    public void onError(int err, String msg) {
        ViewUtils.setViewsVisible(false, activity.verify_phone_tip_icon_imageView,
                activity.verify_phone_phone_info_textView);
        activity.verify_phone_phone_info_textView.setText(msg);
    }
}
