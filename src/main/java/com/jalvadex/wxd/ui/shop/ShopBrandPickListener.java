/*
 * Tags the pending upload as BRAND before finishPickAlt(640, 320), so the later upload result
 * lands in signsUrl.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;

class ShopBrandPickListener implements View.OnClickListener {
   
final ShopEditActivity activity;

   ShopBrandPickListener( ShopEditActivity activity ) {
      this.activity = activity;
   }

   @Override
   public void onClick( View v ) {
      activity.uploadTask = ShopImageType.BRAND;
      activity.finishPickAlt( 640, 320 );
   }
}
