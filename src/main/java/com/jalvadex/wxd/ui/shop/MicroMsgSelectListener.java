/*
 * Click listener that forwards every click to saveWechat() on UserMicroMsgEditActivity.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;

final class MicroMsgSelectListener implements View.OnClickListener {
   
final UserMicroMsgEditActivity activity;

   MicroMsgSelectListener( UserMicroMsgEditActivity activity ) {
      this.activity = activity;
   }

   @Override
   public void onClick( View v ) {
      activity.saveWechat();
   }
}
