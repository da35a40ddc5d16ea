/*
 * Click listener that forwards every click to toggleDemoVisibility() on UserMicroMsgEditActivity.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;

final class MicroMsgBackListener implements View.OnClickListener {
   
final UserMicroMsgEditActivity activity;

   MicroMsgBackListener( UserMicroMsgEditActivity activity ) {
      this.activity = activity;
   }

   @Override
   public void onClick( View v ) {
      activity.toggleDemoVisibility();
   }
}
