/*
 * Binds and unbinds ItemDownInfoActivity's text field. inject fetches the required view from
 * source through the finder and casts it to TextView, and reset sets the field back to null.
 */
package com.jalvadex.wxd.ui.item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ItemDownInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.jalvadex.wxd.ui.item.ItemDownInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427534, "field 'item_down_info'");
    target.item_down_info = (TextView) view;
  }

  public static void reset(com.jalvadex.wxd.ui.item.ItemDownInfoActivity target) {
    target.item_down_info = null;
  }
}
