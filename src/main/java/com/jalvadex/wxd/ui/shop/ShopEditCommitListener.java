/*
 * Click listener that forwards every click to onLogoTextClick() on ShopEditActivity.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;

final class ShopEditCommitListener implements View.OnClickListener {
   
final ShopEditActivity activity;

   ShopEditCommitListener( ShopEditActivity activity ) {
      this.activity = activity;
   }

   @Override
   public void onClick( View v ) {
      activity.onLogoTextClick();
   }
}
