/*
 * Handles the answer to a verification code request made during the phone step. On success it
 * records the trimmed phone number and the time the countdown ends in static fields of
 * VerifyPhoneNumberActivity, then starts the countdown from interval. On error it shows the
 * message beside the phone field.
 */
package com.jalvadex.wxd.ui.reg;

import com.jalvadex.wxd.base.task.user.SendVerifyListener;
import com.jalvadex.wxd.base.tip.ViewUtils;

class ResendCodeCallback extends SendVerifyListener {

    final PhoneCheckCallback owner;

    ResendCodeCallback(PhoneCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onVerifySent(int interval) {
        ViewUtils.setViewsVisible(true, owner.activity.verify_phone_tip_icon_imageView, owner.activity.verify_phone_phone_info_textView);
        VerifyPhoneNumberActivity.pendingPhone = owner.activity.verify_phone_phone_number_editText.getText().toString().trim();
        // interval is in seconds, so 60 gives the current time plus 60000 ms.
        VerifyPhoneNumberActivity.countdownEndTime = System.currentTimeMillis() + 1 * interval * 1000;
        owner.activity.startCountdown(interval);
    }

    @Override
    public void onError(int err, String msg) {
        ViewUtils.setViewsVisible(false, owner.activity.verify_phone_tip_icon_imageView, owner.activity.verify_phone_phone_info_textView);
        owner.activity.verify_phone_phone_info_textView.setText(msg);
    }
}
