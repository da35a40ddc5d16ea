/*
 * Text watcher that enables the OK button and gives it its normal background once the text reaches
 * six characters, and disables it below that.
 */
package com.jalvadex.wxd.ui.shop;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalvadex.wxd.R;

class ContactMobileTextWatcher implements TextWatcher {
   
final UserContactEditActivity activity;

   ContactMobileTextWatcher( UserContactEditActivity activity ) {
      this.activity = activity;
   }

   @Override
   public void afterTextChanged( Editable s ) {
   }

   @Override
   public void beforeTextChanged( CharSequence s, int start, int count, int after ) {
   }

   @Override
   public void onTextChanged( CharSequence s, int start, int before, int count ) {
      // Null text leaves the button as it was.
      if ( s != null ) {
         // Only the length is checked here: "12345" disables the button and "123456" enables it.
         // The phone format is not checked.
         if ( s.length() >= 6 ) {
            activity.ok_button.setEnabled( true );
            activity.ok_button.setBackgroundResource( R.drawable.wxd_shop_contact_edit_ok_normal );
         } else {
            activity.ok_button.setBackgroundResource( R.drawable.wxd_shop_contact_edit_ok_disable );
            activity.ok_button.setEnabled( false );
         }
      }
   }
}
