/*
 * Handles a successful verification send: it shows a toast, records when the cooldown ends and
 * starts the countdown display from the given interval.
 */
package com.jalvadex.wxd.ui.shop;

import com.jalvadex.wxd.base.task.user.SendVerifyListener;

class ContactSendCodeCallback extends SendVerifyListener {
   
final ContactGetCodeClickListener clickListener;

   ContactSendCodeCallback( ContactGetCodeClickListener clickListener ) {
      this.clickListener = clickListener;
   }

   @Override
   public void onVerifySent( int interval ) {
      clickListener.activity.showToast( "验证码发送成功" );
      // The interval is in seconds, so 60 sets an end time 60000 ms from now.
      UserContactEditActivity.countdownEndMillis = System.currentTimeMillis() + interval * 1000;
      UserContactEditActivity.updateCountdown( clickListener.activity, interval );
   }
}
