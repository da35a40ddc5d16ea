/*
 * Runnable posted to end the code-sending cooldown: if the button was still counting, it restores
 * the retry label and text color, then marks it idle.
 */
package com.jalvadex.wxd.ui.shop;

/**
 * Switches the get-code button back to its retry state.
 */
class CodeResendRunnable implements Runnable {
   
final UserContactEditActivity activity;

   CodeResendRunnable( UserContactEditActivity activity ) {
      this.activity = activity;
   }

   @Override
   public void run() {
      if ( !activity.isButtonIdle ) {
         activity.btn_get_code.setText( "重新获取" );
         activity.btn_get_code.setTextColor( 0xFF04B619 );
      }
      // Set after the check, so a second run finds the button idle and leaves its label alone.
      activity.isButtonIdle = true;
   }
}
