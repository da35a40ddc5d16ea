/*
 * Binds ShopNoticeActivity's notice EditText and OK button by numeric id with ButterKnife. The
 * button is wired through a DebouncingOnClickListener to onOkClick, and reset nulls both fields.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;

import butterknife.ButterKnife;

public class ShopNoticeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.jalvadex.wxd.ui.shop.ShopNoticeActivity target, Object source) {
    View view;
    // This lookup is required, so a layout without it makes inject fail before the button is
    // reached.
    target.contact_edit_shop_notice_edittext = (android.widget.EditText) finder.findRequiredView(source, 2131427694, "field 'contact_edit_shop_notice_edittext'");
    view = finder.findRequiredView(source, 2131427412, "field 'ok_button' and method 'perform_ok_button'");
    target.ok_button = (android.widget.Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
		@Override
		public void doClick(View v) {
			target.onOkClick();

		}
      });
  }

  public static void reset(com.jalvadex.wxd.ui.shop.ShopNoticeActivity target) {
    target.contact_edit_shop_notice_edittext = null;
    target.ok_button = null;
  }
}
