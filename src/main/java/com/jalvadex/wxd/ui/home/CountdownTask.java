/*
 * Runnable that steps the activity's countdown down by one: built with 60, it calls
 * startCountdown(59) on its CertificationActivity.
 */
package com.jalvadex.wxd.ui.home;

class CountdownTask implements Runnable {
    final CertificationActivity this$0;
    final long val$diff;

    CountdownTask(CertificationActivity certificationActivity, long remaining) {
        this.this$0 = certificationActivity;
        this.val$diff = remaining;
    }

    @Override
    public void run() {
        this.this$0.startCountdown(this.val$diff - 1);
    }
}
