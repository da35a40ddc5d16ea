/*
 * Binds ShopSignActivity's three LinearLayouts by numeric id with ButterKnife and nulls them again
 * in reset. None of them gets a click listener here.
 */
package com.jalvadex.wxd.ui.shop;

import butterknife.ButterKnife;

public class ShopSignActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.jalvadex.wxd.ui.shop.ShopSignActivity target, Object source) {
    target.ll_get_photo = (android.widget.LinearLayout) finder.findRequiredView(source, 2131427695, "field 'll_get_photo'");
    target.ll_container = (android.widget.LinearLayout) finder.findRequiredView(source, 2131427697, "field 'll_container'");
    target.ll_sign = (android.widget.LinearLayout) finder.findRequiredView(source, 2131427696, "field 'll_sign'");
  }

  public static void reset(com.jalvadex.wxd.ui.shop.ShopSignActivity target) {
    target.ll_get_photo = null;
    target.ll_container = null;
    target.ll_sign = null;
  }
}
