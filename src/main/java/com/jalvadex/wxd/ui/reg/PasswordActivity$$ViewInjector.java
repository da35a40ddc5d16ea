/*
 * Binds PasswordActivity's five view fields to their layout views by id and routes the register
 * button's clicks to onRegisterClick. reset nulls those same fields again. ButterKnife's
 * findRequiredView throws when an id is absent, so the layout must contain every one of these
 * views.
 */
package com.jalvadex.wxd.ui.reg;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.jalvadex.wxd.R;

public class PasswordActivity$$ViewInjector {
  public static void inject(Finder finder, final com.jalvadex.wxd.ui.reg.PasswordActivity target, Object source) {
    target.verify_password_password_editText = (EditText) finder.findRequiredView(source, R.id.verify_password_password_editText, "field 'verify_password_password_editText'");
    target.verify_password_tip_icon_imageView = (ImageButton) finder.findRequiredView(source, R.id.verify_password_tip_icon_imageView, "field 'verify_password_tip_icon_imageView'");
    target.verify_password_info_textView = (TextView) finder.findRequiredView(source, R.id.verify_password_info_textView, "field 'verify_password_info_textView'");
    target.verify_password_password2_editText = (EditText) finder.findRequiredView(source, R.id.verify_password_password2_editText, "field 'verify_password_password2_editText'");
    // One lookup serves two purposes: the result is stored as the button field and also receives
    // the click listener.
    View view = finder.findRequiredView(source, R.id.verify_password_reg_button, "field 'verify_password_reg_button' and method 'perform_verify_password_reg_button'");
    target.verify_password_reg_button = (Button) view;
    // The debouncing listener drops rapid repeat taps, which keeps a double tap from starting two
    // register or reset tasks.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onRegisterClick();
        }
      });
  }

  /**
   * Clears exactly the fields that inject set, leaving the activity holding no views.
   */
  public static void reset(com.jalvadex.wxd.ui.reg.PasswordActivity target) {
    target.verify_password_password_editText = null;
    target.verify_password_tip_icon_imageView = null;
    target.verify_password_info_textView = null;
    target.verify_password_password2_editText = null;
    target.verify_password_reg_button = null;
  }
}
