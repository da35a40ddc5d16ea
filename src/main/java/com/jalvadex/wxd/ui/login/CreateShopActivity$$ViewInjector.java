/*
 * Binds CreateShopActivity's shop-name field and submit button through ButterKnife's Finder, and
 * sends clicks on the button to the activity's submit method; reset clears both references.
 */
package com.jalvadex.wxd.ui.login;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class CreateShopActivity$$ViewInjector {
  public static void inject(Finder finder, final com.jalvadex.wxd.ui.login.CreateShopActivity target, Object source) {
    target.create_shop_EditText = (android.widget.EditText) finder.findRequiredView(source, 2131427439, "field 'create_shop_EditText'");
    View view;
    // One lookup feeds both the button field and the click listener, so the button id must be
    // present or findRequiredView throws with this description in its message.
    view = finder.findRequiredView(source, 2131427440, "field 'create_shop_Button_submit' and method 'submit'");
    target.create_shop_Button_submit = (android.widget.Button) view;
    // The debouncing listener ignores clicks that come in quick succession, so one quick double
    // tap does not call submit twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.submit();
        }
      });
  }

  public static void reset(com.jalvadex.wxd.ui.login.CreateShopActivity target) {
    target.create_shop_EditText = null;
    target.create_shop_Button_submit = null;
  }
}
