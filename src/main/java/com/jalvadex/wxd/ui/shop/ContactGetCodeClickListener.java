/*
 * Handles taps on the get-code button. When sending is allowed, it checks the typed mobile number
 * and starts a verification send, whose success comes back through ContactSendCodeCallback.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;

import com.jalvadex.wxd.base.task.user.SendVerifyTask;
import com.jalvadex.wxd.ui.base.Validator;

class ContactGetCodeClickListener implements View.OnClickListener {
   
final UserContactEditActivity activity;

   ContactGetCodeClickListener( UserContactEditActivity activity ) {
      this.activity = activity;
   }

   @Override
   public void onClick( View v ) {
      if ( activity.isSendCodeEnabled() ) {
         String mobile = activity.contact_edit_mobile_editText.getText().toString();
         // The checks run in order: empty input, then a number equal to the one saved in userInfo,
         // then the phone format. Each failure stops with a toast.
         if ( mobile.equals( "" ) ) {
            activity.showToast( "请输入手机号" );
         } else if ( mobile.equals( activity.userInfo.getMobile() ) ) {
            activity.showToast( "手机号没有任何修改" );
         } else {
            if ( !Validator.isPhoneNumber( mobile ) ) {
               activity.showToast( "请输入正确的手机号" );
            } else {
               new SendVerifyTask( activity.activity, mobile, 5 ).execute( new ContactSendCodeCallback( this ) );
            }
         }
      }
   }
}
