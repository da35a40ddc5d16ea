/*
 * Click listener that forwards every click to onGpsButtonClick() on ShopLocationEditActivity.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;

final class ShopLocationEditBackListener implements View.OnClickListener {
   
final ShopLocationEditActivity activity;

   ShopLocationEditBackListener( ShopLocationEditActivity activity ) {
      this.activity = activity;
   }

   @Override
   public void onClick( View v ) {
      activity.onGpsButtonClick();
   }
}
