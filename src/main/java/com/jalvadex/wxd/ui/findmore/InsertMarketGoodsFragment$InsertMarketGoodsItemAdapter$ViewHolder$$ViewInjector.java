package com.jalvadex.wxd.ui.findmore;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

/**
 * Binds the ten row views of a MarketGoodsViewHolder, including the divider and stock views that
 * the goods-adapter holder leaves out.
 */
public class InsertMarketGoodsFragment$InsertMarketGoodsItemAdapter$ViewHolder$$ViewInjector {
  /**
   * Every view is required. A row layout missing any of these ids fails injection with the quoted
   * field name.
   */
  public static void inject(Finder finder, final MarketGoodsViewHolder target, Object source) {
    target.itemInsertGoodsCheckbox = (CheckBox) finder.findRequiredView(source, 2131428071, "field 'itemInsertGoodsCheckbox'");
    target.itemItemGoodsImg = (ImageView) finder.findRequiredView(source, 2131428072, "field 'itemItemGoodsImg'");
    target.itemItemGoodsTitle = (TextView) finder.findRequiredView(source, 2131428074, "field 'itemItemGoodsTitle'");
    target.itemItemGoodsPrice = (TextView) finder.findRequiredView(source, 2131428075, "field 'itemItemGoodsPrice'");
    target.itemItemGoodsSellCount = (TextView) finder.findRequiredView(source, 2131428076, "field 'itemItemGoodsSellCount'");
    target.itemItemGoodsSellStock = (TextView) finder.findRequiredView(source, 2131428079, "field 'itemItemGoodsSellStock'");
    target.itemItemTabToplayout = (LinearLayout) finder.findRequiredView(source, 2131428069, "field 'itemItemTabToplayout'");
    target.itemInsertGoodsDivider = (ImageView) finder.findRequiredView(source, 2131428077, "field 'itemInsertGoodsDivider'");
    target.itemItemGoodsImgSuperscript = (ImageView) finder.findRequiredView(source, 2131428073, "field 'itemItemGoodsImgSuperscript'");
    target.itemInsertGoodsStock = (LinearLayout) finder.findRequiredView(source, 2131428078, "field 'itemInsertGoodsStock'");
  }

  /**
   * Releases all ten views set by inject.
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
