/*
 * Tags the pending upload as LOGO before finishPickAlt(120, 120), so the later upload result lands
 * in logoUrl.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;

class ShopLogoPickListener implements View.OnClickListener {
   
final ShopEditActivity activity;

   ShopLogoPickListener( ShopEditActivity activity ) {
      this.activity = activity;
   }

   @Override
   public void onClick( View v ) {
      activity.uploadTask = ShopImageType.LOGO;
      activity.finishPickAlt( 120, 120 );
   }
}
