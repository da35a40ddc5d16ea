/*
 * Tags the pending upload as BRAND, then calls finishPick(640, 320). ShopImageUploadTask reads
 * that tag to store signsUrl.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;

class ShopBrandCropListener implements View.OnClickListener {
   
final ShopEditActivity activity;

   ShopBrandCropListener( ShopEditActivity activity ) {
      this.activity = activity;
   }

   @Override
   public void onClick( View v ) {
      activity.uploadTask = ShopImageType.BRAND;
      activity.finishPick( 640, 320 );
   }
}
