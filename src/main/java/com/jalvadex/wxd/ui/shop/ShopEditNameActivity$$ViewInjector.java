/*
 * Binds ShopEditNameActivity's name field and OK button by id and puts a ShopNameBackListener
 * holding the activity on the button; reset sets both fields back to null.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

public class ShopEditNameActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.jalvadex.wxd.ui.shop.ShopEditNameActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427669, "field 'contactEditShopNameEditText'");
    target.contactEditShopNameEditText = (EditText) view;
    // The OK button uses the same id value as in ShopEditActivity's binder; each lookup searches
    // only the source it is given.
    view = finder.findRequiredView(source, 2131427412, "field 'okButton' and method 'perform_ok_button'");
    target.okButton = (Button) view;
    ((View) view).setOnClickListener(new ShopNameBackListener(target));
  }

  public static void reset(com.jalvadex.wxd.ui.shop.ShopEditNameActivity target) {
    target.contactEditShopNameEditText = null;
    target.okButton = null;
  }
}
