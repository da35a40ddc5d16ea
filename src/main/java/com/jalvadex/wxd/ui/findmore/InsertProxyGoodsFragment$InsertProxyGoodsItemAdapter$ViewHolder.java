/*
 * Caches the views of one goods row so the adapter can bind data without looking them up again
 * when the row is reused. The constructor injects the fields from the row view, keeps the owning
 * adapter, and hides the divider and stock areas.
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

class InsertProxyGoodsFragment$InsertProxyGoodsItemAdapter$ViewHolder
{
    @InjectView(R.id.item_insert_goods_checkbox)
    CheckBox itemInsertGoodsCheckbox;
    @InjectView(R.id.item_item_goods_img)
    ImageView itemItemGoodsImg;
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
    @InjectView(R.id.item_insert_goods_divider)
    ImageView itemInsertGoodsDivider;
    @InjectView(R.id.item_insert_goods_stock)
    LinearLayout itemInsertGoodsStock;
    final InsertProxyGoodsFragment$InsertProxyGoodsItemAdapter adapter;
    
    public InsertProxyGoodsFragment$InsertProxyGoodsItemAdapter$ViewHolder(final InsertProxyGoodsFragment$InsertProxyGoodsItemAdapter adapter, final View view) {
        super();
        // Injection must come first, since the lines below use the injected fields.
        ButterKnife.inject(this, view);
        this.adapter = adapter;
        // 8 is View.GONE; a holder is made only for a newly inflated row and getView never shows
        // these again, so reused rows keep them hidden.
        this.itemInsertGoodsDivider.setVisibility(8);
        this.itemInsertGoodsStock.setVisibility(8);
    }
}
