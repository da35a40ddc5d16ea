/*
 * Binds LoginVerifyCodeActivity's captcha message, captcha image, new-code link, code input and
 * submit button. The image and the link both call refetch, and the button calls submit. reset
 * nulls all five fields.
 */
package com.jalvadex.wxd.ui.login;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class LoginVerifyCodeActivity$$ViewInjector {
  public static void inject(Finder finder, final com.jalvadex.wxd.ui.login.LoginVerifyCodeActivity target, Object source) {
    target.login_code_msg = (android.widget.TextView) finder.findRequiredView(source, 2131427575, "field 'login_code_msg'");
    View view;
    // The image and the new-code link have separate listeners that call the same refetch, so
    // tapping either one asks for a new captcha.
    view = finder.findRequiredView(source, 2131427576, "field 'login_code_img' and method 'refetch'");
    target.login_code_img = (android.widget.ImageView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.refetch();
        }
      });
    view = finder.findRequiredView(source, 2131427577, "field 'login_code_newcode' and method 'refetch'");
    target.login_code_newcode = (android.widget.TextView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.refetch();
        }
      });
    target.login_code_EditText = (android.widget.EditText) finder.findRequiredView(source, 2131427578, "field 'login_code_EditText'");
    // Button clicks go to submit, which sends the typed code.
    view = finder.findRequiredView(source, 2131427579, "field 'login_code_but' and method 'submit'");
    target.login_code_but = (android.widget.Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.submit();
        }
      });
  }

  public static void reset(com.jalvadex.wxd.ui.login.LoginVerifyCodeActivity target) {
    target.login_code_msg = null;
    target.login_code_img = null;
    target.login_code_newcode = null;
    target.login_code_EditText = null;
    target.login_code_but = null;
  }
}
