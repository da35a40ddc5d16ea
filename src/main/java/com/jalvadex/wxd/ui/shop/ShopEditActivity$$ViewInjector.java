/*
 * Binds ShopEditActivity's views. inject looks up each required view in source by its integer id,
 * casts it into the matching field of target and, for the clickable views, attaches a listener
 * object that holds target. reset sets the same six fields back to null, so the activity no longer
 * keeps references to the views. The description string passed with each lookup names the field
 * and method involved, for use when a required view is missing.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ShopEditActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.jalvadex.wxd.ui.shop.ShopEditActivity target, Object source) {
    View view;
    // Each cast assumes the layout gives this id the widget type of the field; any other type
    // throws ClassCastException here.
    view = finder.findRequiredView(source, 2131427665, "field 'shop_edit_add_logo_button' and method 'perform_shop_edit_add_logo_button'");
    target.shop_edit_add_logo_button = (Button) view;
    ((View) view).setOnClickListener(new ShopEditSaveClickListener(target));
    view = finder.findRequiredView(source, 2131427667, "field 'shop_edit_add_brand_button' and method 'perform_shop_edit_add_brand_button'");
    target.shop_edit_add_brand_button = (Button) view;
    ((View) view).setOnClickListener(new ShopEditLoadClickListener(target));
    // The name field gets no click listener; only the views that are tied to a method in the
    // description string get one.
    view = finder.findRequiredView(source, 2131427664, "field 'shop_edit_name_editText'");
    target.shop_edit_name_editText = (EditText) view;
    view = finder.findRequiredView(source, 2131427412, "field 'ok_button' and method 'perform_ok_button'");
    target.ok_button = (Button) view;
    ((View) view).setOnClickListener(new ShopEditSubmitClick(target));
    view = finder.findRequiredView(source, 2131427668, "field 'cancel_button' and method 'perform_cancel_button'");
    target.cancel_button = (Button) view;
    ((View) view).setOnClickListener(new ShopEditSaveListener(target));
    view = finder.findRequiredView(source, 2131427666, "field 'shop_edit_add_logo_textView' and method 'perform_shop_edit_add_logo_textView'");
    target.shop_edit_add_logo_textView = (TextView) view;
    ((View) view).setOnClickListener(new ShopEditCommitListener(target));
  }

  public static void reset(com.jalvadex.wxd.ui.shop.ShopEditActivity target) {
    target.shop_edit_add_logo_button = null;
    target.shop_edit_add_brand_button = null;
    target.shop_edit_name_editText = null;
    target.ok_button = null;
    target.cancel_button = null;
    target.shop_edit_add_logo_textView = null;
  }
}
