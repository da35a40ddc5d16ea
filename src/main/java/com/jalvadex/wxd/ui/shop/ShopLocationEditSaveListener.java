/*
 * Click listener that forwards every click to onOkButtonClick() on ShopLocationEditActivity.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;

final class ShopLocationEditSaveListener implements View.OnClickListener {
   
final ShopLocationEditActivity activity;

   ShopLocationEditSaveListener( ShopLocationEditActivity activity ) {
      this.activity = activity;
   }

   @Override
   public void onClick( View v ) {
      activity.onOkButtonClick();
   }
}
