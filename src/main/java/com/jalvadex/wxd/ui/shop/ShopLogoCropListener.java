/*
 * Tags the pending upload as LOGO, then calls finishPick(120, 120). ShopImageUploadTask reads that
 * tag to store logoUrl.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;

class ShopLogoCropListener implements View.OnClickListener {
   
final ShopEditActivity activity;

   ShopLogoCropListener( ShopEditActivity activity ) {
      this.activity = activity;
   }

   @Override
   public void onClick( View v ) {
      activity.uploadTask = ShopImageType.LOGO;
      activity.finishPick( 120, 120 );
   }
}
