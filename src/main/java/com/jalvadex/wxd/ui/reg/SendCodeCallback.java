/*
 * Handles a verification code send result for the phone step. On success it stores the trimmed
 * number and the countdown end time in VerifyPhoneNumberActivity's static fields and starts the
 * countdown from interval. On error it puts the message in the phone info text.
 */
package com.jalvadex.wxd.ui.reg;

import com.jalvadex.wxd.base.task.user.SendVerifyListener;
import com.jalvadex.wxd.base.tip.ViewUtils;

class SendCodeCallback extends SendVerifyListener {
    final PhoneCheckCallback owner;
    SendCodeCallback(PhoneCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onVerifySent(int interval) {
        ViewUtils.setViewsVisible(true, owner.activity.verify_phone_tip_icon_imageView, owner.activity.verify_phone_phone_info_textView);
        VerifyPhoneNumberActivity.pendingPhone = owner.activity.verify_phone_phone_number_editText.getText().toString().trim();
        // Seconds become milliseconds, so 45 gives now plus 45000 ms.
        VerifyPhoneNumberActivity.countdownEndTime = System.currentTimeMillis() + 1 * interval * 1000;
        owner.activity.startCountdown(interval);
    }

    @Override
    public void onError(int err, String msg) {
        ViewUtils.setViewsVisible(false, owner.activity.verify_phone_tip_icon_imageView, owner.activity.verify_phone_phone_info_textView);
        owner.activity.verify_phone_phone_info_textView.setText(msg);
    }
}
