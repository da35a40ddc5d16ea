/*
 * Holds a remaining count and, each time it runs, asks the activity to continue the countdown from
 * one less, so 60 becomes 59.
 */
package com.jalvadex.wxd.ui.reg;

class CountdownRunnable implements Runnable {
    final long time;
    final VerifyPhoneNumberActivity activity;

    CountdownRunnable(VerifyPhoneNumberActivity activity, long remaining) {
        super();
        this.activity = activity;
        time = remaining;
    }

    @Override
    public void run() {
        activity.startCountdown(time-1);
    }
}
