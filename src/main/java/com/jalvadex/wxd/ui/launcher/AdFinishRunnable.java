/*
 * Posted by startCountdown; when it runs it closes the ad screen through onSkipClick, as the skip
 * button does.
 */
package com.jalvadex.wxd.ui.launcher;

class AdFinishRunnable implements Runnable {
  AdFinishRunnable(ADActivity target) {
    this.activity = target;
  }

  @Override
  public void run() {
    this.activity.onSkipClick();
  }

  final ADActivity activity;
}
