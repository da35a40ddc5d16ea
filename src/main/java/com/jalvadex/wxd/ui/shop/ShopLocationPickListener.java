/*
 * Click listener that forwards every click to onShopLocationAddClick() on ShopLocationActivity.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;

final class ShopLocationPickListener implements View.OnClickListener {
   
final ShopLocationActivity activity;

   ShopLocationPickListener( ShopLocationActivity activity ) {
      this.activity = activity;
   }

   @Override
   public void onClick( View v ) {
      activity.onShopLocationAddClick();
   }
}
