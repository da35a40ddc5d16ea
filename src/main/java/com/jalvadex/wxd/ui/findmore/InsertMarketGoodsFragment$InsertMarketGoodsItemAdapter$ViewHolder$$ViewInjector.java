/*
 * Fills the ten row-view fields of a MarketGoodsViewHolder from one inflated list row, and clears
 * them again. inject and reset work as a pair: inject is called once for each row view it is
 * given, and reset undoes exactly the same ten fields.
 */
package com.jalvadex.wxd.ui.findmore;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.jalvadex.wxd.R;

public class InsertMarketGoodsFragment$InsertMarketGoodsItemAdapter$ViewHolder$$ViewInjector {
  /**
   * source is the row being searched, and each id must be present in it, or findRequiredView fails
   * and names the quoted field. Unlike the holder injector for InsertGoodsItemAdapter, this one
   * also binds the divider and the stock layout.
   */
  public static void inject(Finder finder, final MarketGoodsViewHolder target, Object source) {
    target.itemInsertGoodsCheckbox = (CheckBox) finder.findRequiredView(source, R.id.item_insert_goods_checkbox, "field 'itemInsertGoodsCheckbox'");
    target.itemItemGoodsImg = (ImageView) finder.findRequiredView(source, R.id.item_item_goods_img, "field 'itemItemGoodsImg'");
    target.itemItemGoodsTitle = (TextView) finder.findRequiredView(source, R.id.item_item_goods_title, "field 'itemItemGoodsTitle'");
    target.itemItemGoodsPrice = (TextView) finder.findRequiredView(source, R.id.item_item_goods_price, "field 'itemItemGoodsPrice'");
    target.itemItemGoodsSellCount = (TextView) finder.findRequiredView(source, R.id.item_item_goods_sell_count, "field 'itemItemGoodsSellCount'");
    target.itemItemGoodsSellStock = (TextView) finder.findRequiredView(source, R.id.item_item_goods_sell_stock, "field 'itemItemGoodsSellStock'");
    target.itemItemTabToplayout = (LinearLayout) finder.findRequiredView(source, R.id.item_item_tab_toplayout, "field 'itemItemTabToplayout'");
    target.itemInsertGoodsDivider = (ImageView) finder.findRequiredView(source, R.id.item_insert_goods_divider, "field 'itemInsertGoodsDivider'");
    target.itemItemGoodsImgSuperscript = (ImageView) finder.findRequiredView(source, R.id.item_item_goods_img_superscript, "field 'itemItemGoodsImgSuperscript'");
    target.itemInsertGoodsStock = (LinearLayout) finder.findRequiredView(source, R.id.item_insert_goods_stock, "field 'itemInsertGoodsStock'");
  }

  /**
   * Sets all ten references back to null; it touches only the holder, so the views keep whatever
   * state they had.
   */
  public static void reset(MarketGoodsViewHolder target) {
    target.itemInsertGoodsCheckbox = null;
    target.itemItemGoodsImg = null;
    target.itemItemGoodsTitle = null;
    target.itemItemGoodsPrice = null;
    target.itemItemGoodsSellCount = null;
    target.itemItemGoodsSellStock = null;
    target.itemItemTabToplayout = null;
    target.itemInsertGoodsDivider = null;
    target.itemItemGoodsImgSuperscript = null;
    target.itemInsertGoodsStock = null;
  }
}
