/*
 * Binds and clears the eight row-view fields of InsertGoodsItemAdapter$ViewHolder, looking each
 * one up by a fixed numeric id. inject runs when the holder's constructor calls ButterKnife.inject
 * with the row view, and reset nulls the same eight fields.
 */
package com.jalvadex.wxd.ui.findmore.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class InsertGoodsItemAdapter$ViewHolder$$ViewInjector {
  /**
   * Every id must be present in source, or findRequiredView fails and names the quoted field. Each
   * result is cast to its field's widget type, so a view of another class throws
   * ClassCastException.
   */
  public static void inject(Finder finder, final InsertGoodsItemAdapter$ViewHolder target, Object source) {
    target.itemInsertGoodsCheckbox = (CheckBox) finder.findRequiredView(source, 2131428071, "field 'itemInsertGoodsCheckbox'");
    target.itemItemGoodsImg = (ImageView) finder.findRequiredView(source, 2131428072, "field 'itemItemGoodsImg'");
    target.itemItemGoodsImgSuperscript = (ImageView) finder.findRequiredView(source, 2131428073, "field 'itemItemGoodsImgSuperscript'");
    target.itemItemGoodsTitle = (TextView) finder.findRequiredView(source, 2131428074, "field 'itemItemGoodsTitle'");
    target.itemItemGoodsPrice = (TextView) finder.findRequiredView(source, 2131428075, "field 'itemItemGoodsPrice'");
    target.itemItemGoodsSellCount = (TextView) finder.findRequiredView(source, 2131428076, "field 'itemItemGoodsSellCount'");
    target.itemItemGoodsSellStock = (TextView) finder.findRequiredView(source, 2131428079, "field 'itemItemGoodsSellStock'");
    target.itemItemTabToplayout = (LinearLayout) finder.findRequiredView(source, 2131428069, "field 'itemItemTabToplayout'");
  }

  /**
   * Clears only the holder's references; the row views are left as they are.
   */
  public static void reset(InsertGoodsItemAdapter$ViewHolder target) {
    target.itemInsertGoodsCheckbox = null;
    target.itemItemGoodsImg = null;
    target.itemItemGoodsImgSuperscript = null;
    target.itemItemGoodsTitle = null;
    target.itemItemGoodsPrice = null;
    target.itemItemGoodsSellCount = null;
    target.itemItemGoodsSellStock = null;
    target.itemItemTabToplayout = null;
  }
}
