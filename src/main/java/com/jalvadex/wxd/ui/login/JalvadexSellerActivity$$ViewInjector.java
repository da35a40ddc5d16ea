/*
 * Binds JalvadexSellerActivity's single confirm button and sends its debounced clicks to
 * perform_jalvadex_seller_ok; reset drops the button reference.
 */
package com.jalvadex.wxd.ui.login;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class JalvadexSellerActivity$$ViewInjector {
  public static void inject(Finder finder, final com.jalvadex.wxd.ui.login.JalvadexSellerActivity target, Object source) {
    View view;
    // findRequiredView throws with this description if the layout has no view with this id.
    view = finder.findRequiredView(source, 2131427617, "field 'jalvadex_seller_ok' and method 'perform_jalvadex_seller_ok'");
    target.jalvadex_seller_ok = (android.widget.Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.perform_jalvadex_seller_ok();
        }
      });
  }

  public static void reset(com.jalvadex.wxd.ui.login.JalvadexSellerActivity target) {
    target.jalvadex_seller_ok = null;
  }
}
