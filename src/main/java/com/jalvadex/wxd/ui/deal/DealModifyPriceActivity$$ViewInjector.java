/*
 * Binds the price-editing layout's views to DealModifyPriceActivity's package-private fields,
 * finding each one in source through ButterKnife's Finder. Every field is looked up with
 * findRequiredView, so binding fails if the layout lacks any of these ids. The ship-price button
 * also gets a ModifyPriceClickListener wired to the same activity. reset clears exactly the fields
 * that inject sets, so no view references remain once the views are released.
 */
package com.jalvadex.wxd.ui.deal;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.jalvadex.base.ui.view.ZListViewNoScroll;
import com.jalvadex.wxd.R;

public class DealModifyPriceActivity$$ViewInjector {
  /**
   * Each lookup passes a description string, which findRequiredView uses in its error if the id is
   * absent from source.
   */
  public static void inject(Finder finder, final com.jalvadex.wxd.ui.deal.DealModifyPriceActivity target, Object source) {
    View view;
    target.deal_info_ScrollView = (ScrollView) finder.findRequiredView(source, R.id.deal_info_ScrollView, "field 'deal_info_ScrollView'");
    target.deal_info_state = (TextView) finder.findRequiredView(source, R.id.deal_info_state, "field 'deal_info_state'");
    target.deal_info_state_time = (TextView) finder.findRequiredView(source, R.id.deal_info_state_time, "field 'deal_info_state_time'");
    target.deal_info_buyer_name = (TextView) finder.findRequiredView(source, R.id.deal_info_buyer_name, "field 'deal_info_buyer_name'");
    target.deal_info_buyer_address = (TextView) finder.findRequiredView(source, R.id.deal_info_buyer_address, "field 'deal_info_buyer_address'");
    target.deal_info_buyer_remark = (TextView) finder.findRequiredView(source, R.id.deal_info_buyer_remark, "field 'deal_info_buyer_remark'");
    target.deal_info_item_listview = (ZListViewNoScroll) finder.findRequiredView(source, R.id.deal_info_item_listview, "field 'deal_info_item_listview'");
    target.item_deal_total_ship = (TextView) finder.findRequiredView(source, R.id.item_deal_total_ship, "field 'item_deal_total_ship'");
    // The ship-price button is kept in the local view so its click listener can be attached after
    // it is cast and stored.
    view = finder.findRequiredView(source, R.id.item_deal_shipprice, "field 'item_deal_shipprice' and method 'perform_item_deal_shipprice'");
    target.item_deal_shipprice = (ImageButton) view;
    view.setOnClickListener(
      new ModifyPriceClickListener(target));
    target.item_deal_total_price = (TextView) finder.findRequiredView(source, R.id.item_deal_total_price, "field 'item_deal_total_price'");
  }

  /**
   * Nulls each field that inject assigned and touches nothing else on the activity.
   */
  public static void reset(com.jalvadex.wxd.ui.deal.DealModifyPriceActivity target) {
    target.deal_info_ScrollView = null;
    target.deal_info_state = null;
    target.deal_info_state_time = null;
    target.deal_info_buyer_name = null;
    target.deal_info_buyer_address = null;
    target.deal_info_buyer_remark = null;
    target.deal_info_item_listview = null;
    target.item_deal_total_ship = null;
    target.item_deal_shipprice = null;
    target.item_deal_total_price = null;
  }
}
