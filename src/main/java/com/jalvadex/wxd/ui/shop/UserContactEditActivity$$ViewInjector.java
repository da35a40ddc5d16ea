/*
 * Binds the mobile input, code input, get-code button and OK button of a UserContactEditActivity
 * by id. Only the OK button gets a click listener here, and it calls submit. The activity gives
 * the get-code button its own listener. The reset method nulls the four fields.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;

import com.jalvadex.wxd.R;

public class UserContactEditActivity$$ViewInjector {
  public static void inject(Finder finder, final com.jalvadex.wxd.ui.shop.UserContactEditActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contact_edit_mobile_editText, "field 'contact_edit_mobile_editText'");
    target.contact_edit_mobile_editText = (EditText) view;
    view = finder.findRequiredView(source, R.id.contact_edit_mobile_code, "field 'contact_edit_mobile_code'");
    target.contact_edit_mobile_code = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'btn_get_code'");
    target.btn_get_code = (Button) view;
    // The quoted text names the field and the method bound to this view, for the error raised when
    // the id is missing.
    view = finder.findRequiredView(source, R.id.ok_button, "field 'ok_button' and method 'perform_ok_button'");
    target.ok_button = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          // Calls the activity's submit on each tap of OK. submit checks the code before it reads
          // the mobile number.
          target.submit();
        }
      });
  }

  public static void reset(com.jalvadex.wxd.ui.shop.UserContactEditActivity target) {
    target.contact_edit_mobile_editText = null;
    target.contact_edit_mobile_code = null;
    target.btn_get_code = null;
    target.ok_button = null;
  }
}
