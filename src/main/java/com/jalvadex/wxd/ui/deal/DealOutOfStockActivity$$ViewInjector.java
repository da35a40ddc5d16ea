/*
 * Binds the out-of-stock layout's views to DealOutOfStockActivity's fields, finding each in source
 * through ButterKnife's Finder. Every view is required, so binding fails if any id is missing. The
 * mark button also gets a MarkButtonClickListener that calls the activity's onMarkClick. reset
 * nulls the same seven fields that inject assigns.
 */
package com.jalvadex.wxd.ui.deal;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.jalvadex.base.ui.view.ZListViewNoScroll;
import com.jalvadex.wxd.R;

public class DealOutOfStockActivity$$ViewInjector {
  /**
   * Each lookup's description string is what findRequiredView reports when that id is absent.
   */
  public static void inject(Finder finder, final com.jalvadex.wxd.ui.deal.DealOutOfStockActivity target, Object source) {
    View view;
    target.deal_info_ScrollView = (ScrollView) finder.findRequiredView(source, R.id.deal_info_ScrollView, "field 'deal_info_ScrollView'");
    target.deal_info_dealid = (TextView) finder.findRequiredView(source, R.id.deal_info_dealid, "field 'deal_info_dealid'");
    target.deal_info_item_listview = (ZListViewNoScroll) finder.findRequiredView(source, R.id.deal_info_item_listview, "field 'deal_info_item_listview'");
    target.item_deal_total_count = (TextView) finder.findRequiredView(source, R.id.item_deal_total_count, "field 'item_deal_total_count'");
    target.item_deal_total_price_head = (TextView) finder.findRequiredView(source, R.id.item_deal_total_price_head, "field 'item_deal_total_price_head'");
    target.item_deal_total_price = (TextView) finder.findRequiredView(source, R.id.item_deal_total_price, "field 'item_deal_total_price'");
    // The mark button is kept in view so the click listener can be attached after the field is
    // set.
    view = finder.findRequiredView(source, R.id.deal_info_button_mark, "field 'deal_info_button_mark' and method 'perform_deal_info_button_mark'");
    target.deal_info_button_mark = (Button) view;
    view.setOnClickListener(
      new MarkButtonClickListener(target));
  }

  /**
   * Clears only the fields bound above.
   */
  public static void reset(com.jalvadex.wxd.ui.deal.DealOutOfStockActivity target) {
    target.deal_info_ScrollView = null;
    target.deal_info_dealid = null;
    target.deal_info_item_listview = null;
    target.item_deal_total_count = null;
    target.item_deal_total_price_head = null;
    target.item_deal_total_price = null;
    target.deal_info_button_mark = null;
  }
}
