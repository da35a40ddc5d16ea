/*
 * Caches the widgets of one proxy-item row. It injects them from the row view and then hides the
 * divider and the stock area, which the proxy adapter never shows again.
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

class InsertProxyItemAdapter$ViewHolder {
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
    @InjectView(R.id.item_insert_goods_divider)
    ImageView itemInsertGoodsDivider;
    @InjectView(R.id.item_insert_goods_stock)
    LinearLayout itemInsertGoodsStock;
    @InjectView(R.id.item_item_tab_toplayout)
    LinearLayout itemItemTabToplayout;

    public InsertProxyItemAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);

        // Done once for each new row view. The adapter reuses the holder along with its view and
        // never makes these two views visible, so every row of this adapter keeps them hidden.
        itemInsertGoodsDivider.setVisibility(View.GONE);
        itemInsertGoodsStock.setVisibility(View.GONE);

    }
}
