/*
 * Click listener that forwards every click to onPageAddClick() on ShopLocationActivity.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;

final class ShopLocationBackListener implements View.OnClickListener {
   
final ShopLocationActivity activity;

   ShopLocationBackListener( ShopLocationActivity activity ) {
      this.activity = activity;
   }

   @Override
   public void onClick( View v ) {
      activity.onPageAddClick();
   }
}
