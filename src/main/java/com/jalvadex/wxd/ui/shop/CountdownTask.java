/*
 * One step of the code countdown: each run calls updateCountdown with one second less than it was
 * created with, so 60 becomes 59.
 */
package com.jalvadex.wxd.ui.shop;

class CountdownTask implements Runnable {
   
final UserContactEditActivity activity;
   final long                   remainingSeconds;

   CountdownTask( UserContactEditActivity activity, long remainingSeconds ) {
      this.activity = activity;
      this.remainingSeconds = remainingSeconds;
   }

   @Override
   public void run() {
      UserContactEditActivity.updateCountdown( activity, remainingSeconds - 1 );
   }
}
