/*
 * Binds the fifteen views of ShopLocationEditActivity into its fields through the ButterKnife
 * Finder and wires its two buttons; reset undoes the field bindings. The form has four rows, for
 * name, region, address and phone, and each row has a label, an error text and an input. The
 * region input is bound as a TextView, not an EditText, matching the activity, which sets its text
 * from a picked region and makes it clickable.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class ShopLocationEditActivity$$ViewInjector {
  public static void inject(Finder finder, final ShopLocationEditActivity target, Object source) {
    View view;
    // Every lookup is required, so a layout missing any of these views fails inside inject; the
    // quoted text identifies the field in that failure.
    view = finder.findRequiredView(source, 2131427678, "field 'shop_edit_info_container'");
    target.shop_edit_info_container = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131427679, "field 'shop_edit_name_textView'");
    target.shop_edit_name_textView = (TextView) view;
    view = finder.findRequiredView(source, 2131427680, "field 'shop_edit_name_error'");
    target.shop_edit_name_error = (TextView) view;
    view = finder.findRequiredView(source, 2131427664, "field 'shop_edit_name_editText'");
    target.shop_edit_name_editText = (EditText) view;
    view = finder.findRequiredView(source, 2131427681, "field 'shop_edit_region_textView'");
    target.shop_edit_region_textView = (TextView) view;
    view = finder.findRequiredView(source, 2131427682, "field 'shop_edit_region_error'");
    target.shop_edit_region_error = (TextView) view;
    // Cast to TextView, matching the declared field; the activity sets this text from a picked
    // region.
    view = finder.findRequiredView(source, 2131427683, "field 'shop_edit_region_editText'");
    target.shop_edit_region_editText = (TextView) view;
    view = finder.findRequiredView(source, 2131427684, "field 'shop_edit_address_textView'");
    target.shop_edit_address_textView = (TextView) view;
    view = finder.findRequiredView(source, 2131427686, "field 'shop_edit_address_error'");
    target.shop_edit_address_error = (TextView) view;
    view = finder.findRequiredView(source, 2131427687, "field 'shop_edit_address_editText'");
    target.shop_edit_address_editText = (EditText) view;
    view = finder.findRequiredView(source, 2131427688, "field 'shop_edit_phone_textView'");
    target.shop_edit_phone_textView = (TextView) view;
    view = finder.findRequiredView(source, 2131427689, "field 'shop_edit_phone_error'");
    target.shop_edit_phone_error = (TextView) view;
    view = finder.findRequiredView(source, 2131427690, "field 'shop_edit_phone_editText'");
    target.shop_edit_phone_editText = (EditText) view;
    // The GPS button and the OK button each receive a listener object that holds target.
    view = finder.findRequiredView(source, 2131427685, "field 'shop__edit_address_gps_buttn' and method 'perform_shop__edit_address_gps_buttn'");
    target.shop__edit_address_gps_buttn = (Button) view;
    view.setOnClickListener(new ShopLocationEditBackListener(target));
    view = finder.findRequiredView(source, 2131427412, "field 'ok_button' and method 'perform_ok_button'");
    target.ok_button = (Button) view;
    view.setOnClickListener(new ShopLocationEditSaveListener(target));
  }

  /**
   * Nulls all fifteen fields; the listeners attached in inject remain on the views.
   */
  public static void reset(ShopLocationEditActivity target) {
    target.shop_edit_info_container = null;
    target.shop_edit_name_textView = null;
    target.shop_edit_name_error = null;
    target.shop_edit_name_editText = null;
    target.shop_edit_region_textView = null;
    target.shop_edit_region_error = null;
    target.shop_edit_region_editText = null;
    target.shop_edit_address_textView = null;
    target.shop_edit_address_error = null;
    target.shop_edit_address_editText = null;
    target.shop_edit_phone_textView = null;
    target.shop_edit_phone_error = null;
    target.shop_edit_phone_editText = null;
    target.shop__edit_address_gps_buttn = null;
    target.ok_button = null;
  }
}
