/*
 * Click listener that forwards every click to onCancelClick() on ShopEditActivity.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;

final class ShopEditSaveListener implements View.OnClickListener {
   
final ShopEditActivity activity;

   ShopEditSaveListener( ShopEditActivity activity ) {
      this.activity = activity;
   }

   @Override
   public void onClick( View v ) {
      activity.onCancelClick();
   }
}
