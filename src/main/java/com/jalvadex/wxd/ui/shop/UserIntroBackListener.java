/*
 * Click listener that forwards every click to saveIntroduction() on UserIncroductionEditActivity.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;

final class UserIntroBackListener implements View.OnClickListener {
   
final UserIncroductionEditActivity activity;

   UserIntroBackListener( UserIncroductionEditActivity activity ) {
      this.activity = activity;
   }

   @Override
   public void onClick( View v ) {
      activity.saveIntroduction();
   }
}
