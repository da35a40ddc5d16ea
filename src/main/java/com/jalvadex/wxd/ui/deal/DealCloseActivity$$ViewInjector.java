/*
 * Binds the deal-close screen's views into DealCloseActivity's fields, and can later clear those
 * fields again. inject looks up each view in source through the ButterKnife Finder, casts it to
 * the field's type and stores it on the target. The mark button and the reason row also get click
 * listeners built around the target. reset nulls the same nine fields that inject fills, so both
 * methods must change together when a view is added or removed.
 */
package com.jalvadex.wxd.ui.deal;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvadex.base.ui.view.ZListViewNoScroll;

public class DealCloseActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.jalvadex.wxd.ui.deal.DealCloseActivity target, Object source) {
    View view;
    // findRequiredView stops with an error naming the quoted field when the id is absent from
    // source, so every view listed here must exist in the layout.
    target.deal_info_ScrollView = (ScrollView) finder.findRequiredView(source, 2131427451, "field 'deal_info_ScrollView'");
    target.deal_info_dealid = (TextView) finder.findRequiredView(source, 2131427452, "field 'deal_info_dealid'");
    target.deal_info_item_listview = (ZListViewNoScroll) finder.findRequiredView(source, 2131427453, "field 'deal_info_item_listview'");
    target.item_deal_total_count = (TextView) finder.findRequiredView(source, 2131427454, "field 'item_deal_total_count'");
    target.item_deal_total_price_head = (TextView) finder.findRequiredView(source, 2131427455, "field 'item_deal_total_price_head'");
    target.item_deal_total_price = (TextView) finder.findRequiredView(source, 2131427456, "field 'item_deal_total_price'");
    // The shared view variable lets one lookup both fill the field and receive its click listener.
    view = finder.findRequiredView(source, 2131427459, "field 'deal_info_button_mark' and method 'perform_deal_info_button_mark'");
    target.deal_info_button_mark = (Button) view;
    view.setOnClickListener(
      new DealCloseClickListener(target)
    );
    view = finder.findRequiredView(source, 2131427457, "field 'deal_info_button_reason' and method 'perform_deal_info_button_reason'");
    target.deal_info_button_reason = (LinearLayout) view;
    view.setOnClickListener(
      new DealCloseOtherClickListener(target)
    );
    target.deal_info_button_reason_tv = (TextView) finder.findRequiredView(source, 2131427458, "field 'deal_info_button_reason_tv'");
  }

  public static void reset(com.jalvadex.wxd.ui.deal.DealCloseActivity target) {
    target.deal_info_ScrollView = null;
    target.deal_info_dealid = null;
    target.deal_info_item_listview = null;
    target.item_deal_total_count = null;
    target.item_deal_total_price_head = null;
    target.item_deal_total_price = null;
    target.deal_info_button_mark = null;
    target.deal_info_button_reason = null;
    target.deal_info_button_reason_tv = null;
  }
}
