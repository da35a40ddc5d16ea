/*
 * Binds the two option rows of DealDeliveryStep1Activity and gives each its own click listener
 * built around the target; reset nulls both fields. Both views are required, so inject fails with
 * the quoted field name if either id is missing from source.
 */
package com.jalvadex.wxd.ui.deal;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class DealDeliveryStep1Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.jalvadex.wxd.ui.deal.DealDeliveryStep1Activity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427488, "field 'deal_delivery_step1_1' and method 'perform_deal_delivery_step1_1'");
    target.deal_delivery_step1_1 = (LinearLayout) view;
    view.setOnClickListener(
      new DeliveryStep1FirstClickListener(target)
    );
    view = finder.findRequiredView(source, 2131427489, "field 'deal_delivery_step1_2' and method 'perform_deal_delivery_step1_2'");
    target.deal_delivery_step1_2 = (LinearLayout) view;
    view.setOnClickListener(
      new DeliveryStep1SecondClickListener(target)
    );
  }

  public static void reset(com.jalvadex.wxd.ui.deal.DealDeliveryStep1Activity target) {
    target.deal_delivery_step1_1 = null;
    target.deal_delivery_step1_2 = null;
  }
}
