/*
 * Handles a successful account update: it clears the shared code countdown, shows a success toast,
 * stores the new mobile in userInfo, saves it under the per-user key and closes the activity.
 */
package com.jalvadex.wxd.ui.shop;

import android.widget.Toast;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.user.SetAccountListener;

class ContactSaveTask extends SetAccountListener {
   
final UserContactEditActivity activity;
   final String                 mobile;

   ContactSaveTask( UserContactEditActivity activity, String mobile ) {
      this.activity = activity;
      this.mobile = mobile;
   }

   @Override
   public void onAccountSet() {
      UserContactEditActivity.countdownSeconds = 0;
      // initViews derives the seconds from the end time, so that is cleared as well.
      UserContactEditActivity.countdownEndMillis = 0;
      Toast.makeText( mContext, "修改成功", Toast.LENGTH_SHORT ).show();
      activity.userInfo.setMobile( mobile );
      // The key is "User" plus the current uin, the same key MicroMsgSaveTask writes to.
      activity.userInfo.saveToSDB( "User" + AppPrefs.getUin() );
      activity.finish();
   }
}
