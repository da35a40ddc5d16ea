/*
 * Click listener that forwards every click to onOkClick() on ShopEditNameActivity.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;

final class ShopNameBackListener implements View.OnClickListener {
   
final ShopEditNameActivity activity;

   ShopNameBackListener( ShopEditNameActivity activity ) {
      this.activity = activity;
   }

   @Override
   public void onClick( View v ) {
      activity.onOkClick();
   }
}
