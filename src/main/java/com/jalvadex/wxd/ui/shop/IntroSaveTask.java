/*
 * Handles a successful introduction save: it shows a toast, stores the entered text as the shop's
 * notice, saves the shop under "Shop" plus the uin and closes the activity.
 */
package com.jalvadex.wxd.ui.shop;

import android.widget.Toast;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.ShopTask;

class IntroSaveTask extends ShopTask {
   
final UserIncroductionEditActivity activity;
   final String                   intro;

   IntroSaveTask( UserIncroductionEditActivity activity, String intro ) {
      this.activity = activity;
      this.intro = intro;
   }

   @Override
   public void onTypeChanged( int result ) {
      Toast.makeText( mContext, "修改成功", Toast.LENGTH_SHORT ).show();

      activity.shop.setNotice( intro );
      activity.shop.saveToSDB( "Shop" + AppPrefs.getUin() );

      activity.finish();
   }
}
