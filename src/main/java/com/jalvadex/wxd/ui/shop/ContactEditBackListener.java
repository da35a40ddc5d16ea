/*
 * Click listener that forwards every click to submit() on the contact edit activity, whatever view
 * was clicked.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;

final class ContactEditBackListener implements View.OnClickListener {
   
final UserContactEditActivity activity;

   ContactEditBackListener( UserContactEditActivity activity ) {
      this.activity = activity;
   }

   @Override
   public void onClick( View v ) {
      activity.submit();
   }
}
