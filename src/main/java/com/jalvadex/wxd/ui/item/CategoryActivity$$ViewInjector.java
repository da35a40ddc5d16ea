/*
 * Binds and unbinds CategoryActivity's list field. inject fetches the required view from source
 * through the finder and casts it to ListView, and reset sets the field back to null.
 */
package com.jalvadex.wxd.ui.item;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

public class CategoryActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.jalvadex.wxd.ui.item.CategoryActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427413, "field 'category_list_view'");
    target.category_list_view = (ListView) view;
  }

  public static void reset(com.jalvadex.wxd.ui.item.CategoryActivity target) {
    target.category_list_view = null;
  }
}
