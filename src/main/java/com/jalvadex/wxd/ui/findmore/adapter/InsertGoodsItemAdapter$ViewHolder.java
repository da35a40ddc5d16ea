/*
 * Holds the widgets of one goods row so that a recycled row needs no repeated view lookups. The
 * constructor injects all eight fields from the row view in one step.
 */
package com.jalvadex.wxd.ui.findmore.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalvadex.wxd.R;

 class InsertGoodsItemAdapter$ViewHolder {
     @InjectView(R.id.item_insert_goods_checkbox)
     CheckBox itemInsertGoodsCheckbox;
     @InjectView(R.id.item_item_goods_img)
     ImageView itemItemGoodsImg;
     @InjectView(R.id.item_item_goods_img_superscript)
     ImageView itemItemGoodsImgSuperscript;
     @InjectView(R.id.item_item_goods_title)
     TextView itemItemGoodsTitle;
     @InjectView(R.id.item_item_goods_price)
     TextView itemItemGoodsPrice;
     @InjectView(R.id.item_item_goods_sell_count)
     TextView itemItemGoodsSellCount;
     @InjectView(R.id.item_item_goods_sell_stock)
     TextView itemItemGoodsSellStock;
     @InjectView(R.id.item_item_tab_toplayout)
     LinearLayout itemItemTabToplayout;

     /**
      * view must come from a layout that contains every annotated id, or injection fails here.
      */
     public InsertGoodsItemAdapter$ViewHolder(View view) {
         ButterKnife.inject(this, view);
     }
 }
