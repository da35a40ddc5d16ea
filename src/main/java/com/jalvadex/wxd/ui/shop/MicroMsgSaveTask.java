/*
 * Handles a successful update from the microMsg editor: it shows a toast, copies the returned type
 * value and the entered wxnum into userInfo's wxinfo, saves userInfo and closes the activity.
 */
package com.jalvadex.wxd.ui.shop;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.ShopTask;

class MicroMsgSaveTask extends ShopTask {
   
final UserMicroMsgEditActivity activity;
   final String                   wxnum;

   MicroMsgSaveTask( UserMicroMsgEditActivity activity, String wxnum ) {
      this.activity = activity;
      this.wxnum = wxnum;
   }

   @Override
   public void onTypeChanged( int value ) {
      activity.showToast( "修改成功" );
      activity.userInfo.getWxinfo().setType( value );
      activity.userInfo.getWxinfo().setWxnum( wxnum );
      activity.userInfo.saveToSDB( "User" + AppPrefs.getUin() );
      activity.finish();
   }
}
