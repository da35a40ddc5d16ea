/*
 * Handles a successful shop edit: it applies whichever of the new name, logo URL and brand URL are
 * set, saves the shop, opens a preview of the shop URL and closes the editor.
 */
package com.jalvadex.wxd.ui.shop;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.ShopTask;
import com.jalvadex.wxd.ui.common.ItemPreviewParams;
import com.jalvadex.wxd.ui.common.WebTopZActivity;

class ShopSaveTask extends ShopTask {
   
final ShopEditActivity activity;

   ShopSaveTask( ShopEditActivity activity ) {
      this.activity = activity;
   }

   @Override
   public void onTypeChanged( int result ) {
      // A null field means that item was not changed, so the shop keeps its earlier value.
      if ( activity.newShopName != null ) {
         activity.shop.setShopname( activity.newShopName );
      }
      if ( activity.logoUrl != null ) {
         activity.shop.setLogourl( activity.logoUrl );
      }
      if ( activity.signsUrl != null ) {
         activity.shop.setSigns( activity.signsUrl );
      }
      activity.shop.saveToSDB( "Shop" + AppPrefs.getUin() );
      // The preview parameters take the shop URL, name and logo after the updates above, plus the
      // shared shop description from AppPrefs.
      WebTopZActivity.startWithPreview( activity, "预览店铺", activity.shop.getShopurl(), false, false, new ItemPreviewParams( activity.shop.getShopurl(), activity.shop.getShopname(), AppPrefs.getShareShopDesc(), activity.shop.getLogourl(), null ) );
      activity.finish();
   }
}
