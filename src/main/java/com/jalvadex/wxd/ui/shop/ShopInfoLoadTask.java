/*
 * Refreshes the shop edit screen from fetched shop info. Only when the info differs from the
 * current shop does it replace the shop, save it under "Shop" plus the uin and reload the views.
 */
package com.jalvadex.wxd.ui.shop;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.ShopInfoCallback;
import com.jalvadex.wxd.base.task.shop.model.Shop;

class ShopInfoLoadTask extends ShopInfoCallback {
   
final ShopEditActivity activity;

   ShopInfoLoadTask( ShopEditActivity activity ) {
      this.activity = activity;
   }

   @Override
   public void onShopInfo( Shop info ) {
      if ( !activity.shop.equals( info ) ) {
         // update information
         activity.shop = info;
         info.saveToSDB( "Shop" + AppPrefs.getUin() );
         activity.loadShopInfo( false );
      }
   }
}
