/*
 * Binds the courier form of DealDeliveryStep2Activity: the tracking number field, scan button,
 * company row and label, send button, and the custom company name row and field. The scan button,
 * company row and send button each get a click listener built around the target; the other views
 * are only stored. reset nulls all seven fields, so it must list the same fields that inject
 * fills.
 */
package com.jalvadex.wxd.ui.deal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class DealDeliveryStep2Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.jalvadex.wxd.ui.deal.DealDeliveryStep2Activity target, Object source) {
    View view;
    // Each lookup is required, so a missing id stops inject with an error naming the quoted field.
    target.deal_delivery_shipcode = (EditText) finder.findRequiredView(source, 2131427461, "field 'deal_delivery_shipcode'");
    view = finder.findRequiredView(source, 2131427490, "field 'deal_delivery_scan' and method 'perform_deal_delivery_scan'");
    target.deal_delivery_scan = (ImageButton) view;
    view.setOnClickListener(
      new DeliveryStep2FirstClickListener(target)
    );
    view = finder.findRequiredView(source, 2131427491, "field 'deal_delivery_ship_company_layout' and method 'click_deal_delivery_ship_company'");
    target.deal_delivery_ship_company_layout = (LinearLayout) view;
    view.setOnClickListener(
      new DeliveryStep2SecondClickListener(target)
    );
    target.deal_delivery_ship_company = (TextView) finder.findRequiredView(source, 2131427462, "field 'deal_delivery_ship_company'");
    // Listeners may be attached before later fields are bound, so the target's fields are only all
    // filled once inject returns.
    view = finder.findRequiredView(source, 2131427494, "field 'deal_delivery_send' and method 'perform_deal_delivery_send'");
    target.deal_delivery_send = (Button) view;
    view.setOnClickListener(
      new DeliveryStep2ThirdClickListener(target)
    );
    target.deal_delivery_ship_company_name_layout = (LinearLayout) finder.findRequiredView(source, 2131427492, "field 'deal_delivery_ship_company_name_layout'");
    target.deal_delivery_ship_company_name = (EditText) finder.findRequiredView(source, 2131427493, "field 'deal_delivery_ship_company_name'");
  }

  public static void reset(com.jalvadex.wxd.ui.deal.DealDeliveryStep2Activity target) {
    target.deal_delivery_shipcode = null;
    target.deal_delivery_scan = null;
    target.deal_delivery_ship_company_layout = null;
    target.deal_delivery_ship_company = null;
    target.deal_delivery_send = null;
    target.deal_delivery_ship_company_name_layout = null;
    target.deal_delivery_ship_company_name = null;
  }
}
