/*
 * Caches one goods row's widgets so that getView can rebind data without searching the row again.
 * getView creates one holder for each newly inflated row and stores it as that row's tag for later
 * reuse.
 */
package com.jalvadex.wxd.ui.findmore;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvadex.wxd.R;

class InsertGoodsFragment$InsertGoodsItemAdapter$ViewHolder {
  @InjectView(R.id.item_insert_goods_checkbox) CheckBox itemInsertGoodsCheckbox;
  @InjectView(R.id.item_item_goods_img) ImageView itemItemGoodsImg;
  @InjectView(R.id.item_item_goods_title) TextView itemItemGoodsTitle;
  @InjectView(R.id.item_item_goods_price) TextView itemItemGoodsPrice;
  @InjectView(R.id.item_item_goods_sell_count) TextView itemItemGoodsSellCount;
  @InjectView(R.id.item_item_goods_sell_stock) TextView itemItemGoodsSellStock;
  @InjectView(R.id.item_item_tab_toplayout) LinearLayout itemItemTabToplayout;
  /**
   * The owning adapter, passed in at construction.
   */
  final InsertGoodsFragment$InsertGoodsItemAdapter adapter;

  public InsertGoodsFragment$InsertGoodsItemAdapter$ViewHolder(InsertGoodsFragment$InsertGoodsItemAdapter adapter, View view) {
    this.adapter = adapter;
    // Lookups are scoped to the given row view, so each holder points only at its own row's
    // widgets.
    ButterKnife.inject(this, view);
  }
}
