/*
 * Hands the field's full current text to UserContactEditActivity.updateGetCodeColor after each
 * finished edit, so the colour check sees the whole number rather than one change. The before and
 * on hooks stay empty.
 */
package com.jalvadex.wxd.ui.shop;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Recolours the get-code button as the typed mobile becomes valid or invalid.
 */
class ContactMobileInputWatcher implements TextWatcher {

   final UserContactEditActivity activity;

   ContactMobileInputWatcher( UserContactEditActivity activity ) {
      this.activity = activity;
   }

   @Override
   public void afterTextChanged( Editable s ) {
      activity.updateGetCodeColor( s.toString() );
   }

   @Override
   public void beforeTextChanged( CharSequence s, int start, int count, int after ) {
   }

   @Override
   public void onTextChanged( CharSequence s, int start, int before, int count ) {
   }
}
