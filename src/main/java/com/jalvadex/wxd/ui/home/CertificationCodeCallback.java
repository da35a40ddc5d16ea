/*
 * Runs after a verification SMS is sent: it records which phone the SMS went to and when the wait
 * ends, then starts the on-screen countdown.
 */
package com.jalvadex.wxd.ui.home;

import com.jalvadex.wxd.base.task.user.SendVerifyListener;

class CertificationCodeCallback extends SendVerifyListener {
    final CertificationActivity this$0;

    CertificationCodeCallback(CertificationActivity certificationActivity) {
        this.this$0 = certificationActivity;
    }

    @Override // com.jalvadex.wxd.base.task.user.SendVerifyListener
    public void onVerifySent(int seconds) {
        CertificationActivity.lockedPhone = this.this$0.certification_phone_editText.getText().toString().trim();
        // These are static fields, shared by every CertificationActivity. For example, 60 seconds
        // sets the deadline 60000 ms after the current time.
        CertificationActivity.deadlineMillis = System.currentTimeMillis() + seconds * 1000;
        this.this$0.startCountdown(seconds);
    }
}
