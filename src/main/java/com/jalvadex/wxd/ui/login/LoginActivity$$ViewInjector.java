/*
 * Binds LoginActivity's views: the three tab buttons, the QQ, phone and WeChat panels with their
 * inputs, the login buttons and labels, and the outer layouts. Each clickable view also gets a
 * debounced listener that calls the matching handler. Every lookup goes through findRequiredView,
 * so a layout that lacks any of these ids fails at inject time with the named field in the
 * message. reset nulls every field that inject assigned.
 */
package com.jalvadex.wxd.ui.login;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class LoginActivity$$ViewInjector {
  public static void inject(Finder finder, final com.jalvadex.wxd.ui.login.LoginActivity target, Object source) {
    // The outer layouts come first; they get fields but no click behavior.
    target.login_root_lay = (com.jalvadex.base.ui.dialog.DialogRootLayout) finder.findRequiredView(source, 2131427550, "field 'login_root_lay'");
    target.login_top_lay = (android.widget.LinearLayout) finder.findRequiredView(source, 2131427551, "field 'login_top_lay'");
    target.login_all_lay = (android.widget.LinearLayout) finder.findRequiredView(source, 2131427553, "field 'login_all_lay'");
    View view;
    // Each tab button calls its own perform_login_tab_* handler, which switches the visible panel
    // and the selected tab.
    view = finder.findRequiredView(source, 2131427554, "field 'login_tab_qq' and method 'perform_login_tab_qq'");
    target.login_tab_qq = (android.widget.ImageButton) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.perform_login_tab_qq();
        }
      });
    view = finder.findRequiredView(source, 2131427555, "field 'login_tab_phone' and method 'perform_login_tab_phone'");
    target.login_tab_phone = (android.widget.ImageButton) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.perform_login_tab_phone();
        }
      });
    view = finder.findRequiredView(source, 2131427556, "field 'login_tab_wechat' and method 'perform_login_tab_wechat'");
    target.login_tab_wechat = (android.widget.ImageButton) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.perform_login_tab_wechat();
        }
      });
    // QQ panel: account and password inputs, a plain View kept as login_but_up_v, and a
    // LinearLayout that acts as the QQ login button.
    target.login_qq_lay = (android.widget.LinearLayout) finder.findRequiredView(source, 2131427557, "field 'login_qq_lay'");
    target.login_num = (android.widget.EditText) finder.findRequiredView(source, 2131427558, "field 'login_num'");
    target.login_pwd = (android.widget.EditText) finder.findRequiredView(source, 2131427559, "field 'login_pwd'");
    target.login_but_up_v = finder.findRequiredView(source, 2131427561, "field 'login_but_up_v'");
    // A LinearLayout is used as a clickable button here, and its click runs login, which starts
    // the QQ password sign-in.
    view = finder.findRequiredView(source, 2131427562, "field 'login_login' and method 'login'");
    target.login_login = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.login();
        }
      });
    target.login_login_tv = (android.widget.TextView) finder.findRequiredView(source, 2131427563, "field 'login_login_tv'");
    // Phone panel: number and password inputs, a find-password link and a layout that acts as the
    // phone login button.
    target.login_phone_lay = (android.widget.LinearLayout) finder.findRequiredView(source, 2131427564, "field 'login_phone_lay'");
    target.login_phone_num = (android.widget.EditText) finder.findRequiredView(source, 2131427565, "field 'login_phone_num'");
    target.login_phone_pwd = (android.widget.EditText) finder.findRequiredView(source, 2131427566, "field 'login_phone_pwd'");
    view = finder.findRequiredView(source, 2131427567, "field 'login_phone_findpwd' and method 'perform_login_phone_findpwd'");
    target.login_phone_findpwd = (android.widget.TextView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.perform_login_phone_findpwd();
        }
      });
    target.login_phone_but_up_v = finder.findRequiredView(source, 2131427568, "field 'login_phone_but_up_v'");
    // Clicks reach phoneLogin, the same method the activity calls directly when another screen
    // returns a phone number and password.
    view = finder.findRequiredView(source, 2131427569, "field 'login_phone_login' and method 'phoneLogin'");
    target.login_phone_login = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.phoneLogin();
        }
      });
    target.login_phone_login_tv = (android.widget.TextView) finder.findRequiredView(source, 2131427570, "field 'login_phone_login_tv'");
    target.login_wechat_lay = (android.widget.LinearLayout) finder.findRequiredView(source, 2131427571, "field 'login_wechat_lay'");
    // Clicks go to perform_login_reg_new, which starts WeChat login in the activity.
    view = finder.findRequiredView(source, 2131427572, "field 'login_reg_new' and method 'perform_login_reg_new'");
    target.login_reg_new = (android.widget.TextView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.perform_login_reg_new();
        }
      });
    target.login_button_lay = (android.widget.LinearLayout) finder.findRequiredView(source, 2131427573, "field 'login_button_lay'");
    // login_bottom_lay is the container that animateBottomIn slides upward when the activity is
    // created.
    target.login_bottom_lay = (android.widget.LinearLayout) finder.findRequiredView(source, 2131427552, "field 'login_bottom_lay'");
    view = finder.findRequiredView(source, 2131427574, "field 'login_phone_register' and method 'perform_login_phone_register'");
    target.login_phone_register = (android.widget.TextView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.perform_login_phone_register();
        }
      });
    // This view gets a listener but no field, so the activity keeps no reference to it and reset
    // has nothing to clear for it.
    view = finder.findRequiredView(source, 2131427560, "method 'perform_login_qq_findpwd'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.perform_login_qq_findpwd();
        }
      });
  }

  /**
   * Clears each field set by inject so the activity stops referencing its views; the field-less QQ
   * find-password view needs no entry.
   */
  public static void reset(com.jalvadex.wxd.ui.login.LoginActivity target) {
    target.login_root_lay = null;
    target.login_top_lay = null;
    target.login_all_lay = null;
    target.login_tab_qq = null;
    target.login_tab_phone = null;
    target.login_tab_wechat = null;
    target.login_qq_lay = null;
    target.login_num = null;
    target.login_pwd = null;
    target.login_but_up_v = null;
    target.login_login = null;
    target.login_login_tv = null;
    target.login_phone_lay = null;
    target.login_phone_num = null;
    target.login_phone_pwd = null;
    target.login_phone_findpwd = null;
    target.login_phone_but_up_v = null;
    target.login_phone_login = null;
    target.login_phone_login_tv = null;
    target.login_wechat_lay = null;
    target.login_reg_new = null;
    target.login_button_lay = null;
    target.login_bottom_lay = null;
    target.login_phone_register = null;
  }
}
