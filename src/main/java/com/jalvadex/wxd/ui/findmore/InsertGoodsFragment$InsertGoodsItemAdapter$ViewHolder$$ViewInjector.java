/*
 * Binds the seven widgets of one goods row into its view holder, looking them up inside the row
 * view passed as source. The holder constructor triggers this through ButterKnife.inject, once per
 * inflated row.
 */
package com.jalvadex.wxd.ui.findmore;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class InsertGoodsFragment$InsertGoodsItemAdapter$ViewHolder$$ViewInjector {
  /**
   * Every lookup is required, so the row layout inflated in getView must contain all seven views.
   */
  public static void inject(Finder finder, InsertGoodsFragment$InsertGoodsItemAdapter$ViewHolder target, Object source) {
    target.itemInsertGoodsCheckbox = (CheckBox) finder.findRequiredView(source, 2131428009, "field 'itemInsertGoodsCheckbox'");
    target.itemItemGoodsImg = (ImageView) finder.findRequiredView(source, 2131428010, "field 'itemItemGoodsImg'");
    target.itemItemGoodsTitle = (TextView) finder.findRequiredView(source, 2131428011, "field 'itemItemGoodsTitle'");
    target.itemItemGoodsPrice = (TextView) finder.findRequiredView(source, 2131428012, "field 'itemItemGoodsPrice'");
    target.itemItemGoodsSellCount = (TextView) finder.findRequiredView(source, 2131428013, "field 'itemItemGoodsSellCount'");
    target.itemItemGoodsSellStock = (TextView) finder.findRequiredView(source, 2131428016, "field 'itemItemGoodsSellStock'");
    target.itemItemTabToplayout = (LinearLayout) finder.findRequiredView(source, 2131428007, "field 'itemItemTabToplayout'");
  }
  /**
   * Clears the seven row fields that inject assigned.
   */
  public static void reset(InsertGoodsFragment$InsertGoodsItemAdapter$ViewHolder target) {
    target.itemInsertGoodsCheckbox = null;
    target.itemItemGoodsImg = null;
    target.itemItemGoodsTitle = null;
    target.itemItemGoodsPrice = null;
    target.itemItemGoodsSellCount = null;
    target.itemItemGoodsSellStock = null;
    target.itemItemTabToplayout = null;
  }
}
