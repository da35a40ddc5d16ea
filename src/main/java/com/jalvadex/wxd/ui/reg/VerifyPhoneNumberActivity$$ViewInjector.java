/*
 * Binds VerifyPhoneNumberActivity's view fields to views found by id in a given source. It also
 * wires three of those views to the activity's click handlers. inject must run only once the
 * layout holding these ids exists, because each lookup is required. reset drops every reference
 * that inject set, so the activity no longer holds the views. Each listener captures the final
 * target and calls its method directly.
 */
package com.jalvadex.wxd.ui.reg;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class VerifyPhoneNumberActivity$$ViewInjector {
  /**
   * findRequiredView throws when no view carries the id. The quoted text only describes the
   * binding in that error; it does not choose which handler is called.
   */
  public static void inject(Finder finder, final com.jalvadex.wxd.ui.reg.VerifyPhoneNumberActivity target, Object source) {
    // Each cast must match the widget type in the layout, or binding fails at once with a
    // ClassCastException.
    target.verify_protocol_layout = (android.widget.LinearLayout) finder.findRequiredView(source, 2131427719, "field 'verify_protocol_layout'");
    target.verify_protocol_checkbox = (android.widget.CheckBox) finder.findRequiredView(source, 2131427720, "field 'verify_protocol_checkbox'");
    // The protocol text view gets a listener that forwards to onProtocolClick.
    View view = finder.findRequiredView(source, 2131427721, "field 'verify_protocol_tv' and method 'onClick_login_protocol_tv'");
    target.verify_protocol_tv = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View view
        ) {
           target.onProtocolClick();
        }
      }
    );
    target.verify_password_err_low_password_textView = (android.widget.TextView) finder.findRequiredView(source, 2131427718, "field 'verify_password_err_low_password_textView'");
    target.verify_phone_phone_number_editText = (android.widget.EditText) finder.findRequiredView(source, 2131427709, "field 'verify_phone_phone_number_editText'");
    target.verify_phone_tip_icon_imageView = (android.widget.ImageButton) finder.findRequiredView(source, 2131427710, "field 'verify_phone_tip_icon_imageView'");
    target.verify_phone_phone_info_textView = (android.widget.TextView) finder.findRequiredView(source, 2131427711, "field 'verify_phone_phone_info_textView'");
    target.verify_phone_phone_code_editText = (android.widget.EditText) finder.findRequiredView(source, 2131427712, "field 'verify_phone_phone_code_editText'");
    // The get-code button is wired to onGetCodeClick, which checks the number's length before
    // starting any task.
    view = finder.findRequiredView(source, 2131427713, "field 'verify_phone_phone_get_code_button' and method 'perform_verify_phone_phone_get_code_button'");
    target.verify_phone_phone_get_code_button = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View view
        ) {
           target.onGetCodeClick();
        }
      }
    );
    target.verify_password_password_editText = (android.widget.EditText) finder.findRequiredView(source, 2131427714, "field 'verify_password_password_editText'");
    target.verify_password_tip_icon_imageView = (android.widget.ImageButton) finder.findRequiredView(source, 2131427715, "field 'verify_password_tip_icon_imageView'");
    target.verify_password_info_textView = (android.widget.TextView) finder.findRequiredView(source, 2131427716, "field 'verify_password_info_textView'");
    target.verify_password_password2_editText = (android.widget.EditText) finder.findRequiredView(source, 2131427717, "field 'verify_password_password2_editText'");
    // The submit button calls onRegisterClick, which repeats the full validation on each click it
    // receives.
    view = finder.findRequiredView(source, 2131427722, "field 'verify_password_reg_button' and method 'perform_verify_password_reg_button'");
    target.verify_password_reg_button = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View view
        ) {
           target.onRegisterClick();
        }
      }
    );
  }

  /**
   * Nulls the same fourteen fields that inject assigns. The click listeners stay on the views, and
   * each still holds target.
   */
  public static void reset(com.jalvadex.wxd.ui.reg.VerifyPhoneNumberActivity target) {
    target.verify_protocol_layout = null;
    target.verify_protocol_checkbox = null;
    target.verify_protocol_tv = null;
    target.verify_password_err_low_password_textView = null;
    target.verify_phone_phone_number_editText = null;
    target.verify_phone_tip_icon_imageView = null;
    target.verify_phone_phone_info_textView = null;
    target.verify_phone_phone_code_editText = null;
    target.verify_phone_phone_get_code_button = null;
    target.verify_password_password_editText = null;
    target.verify_password_tip_icon_imageView = null;
    target.verify_password_info_textView = null;
    target.verify_password_password2_editText = null;
    target.verify_password_reg_button = null;
  }
}
