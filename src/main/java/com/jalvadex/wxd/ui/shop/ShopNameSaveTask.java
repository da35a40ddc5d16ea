/*
 * Handles a successful shop name change: it applies newShopName if one was set, saves the shop
 * under "Shop" plus the uin, then shows a success message whose dismissal closes the activity.
 */
package com.jalvadex.wxd.ui.shop;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.ShopTask;

class ShopNameSaveTask extends ShopTask {
   
final ShopEditNameActivity activity;

   ShopNameSaveTask( ShopEditNameActivity activity ) {
      this.activity = activity;
   }

   @Override
   public void onTypeChanged( int result ) {
      if ( activity.newShopName != null ) {
         activity.shop.setShopname( activity.newShopName );
      }
      activity.shop.saveToSDB( "Shop" + AppPrefs.getUin() );
      activity.showMessage( "修改成功", new ShopNameDismissListener( this ) );
   }
}
