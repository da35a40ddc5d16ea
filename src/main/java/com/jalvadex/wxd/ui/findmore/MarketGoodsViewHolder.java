/*
 * Holds the views of one market goods row. The constructor binds them through the injector and
 * then hides three of them.
 */
package com.jalvadex.wxd.ui.findmore;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Views of one InsertMarketGoodsItemAdapter row. The divider, the stock line and the corner badge
 * are not used and stay hidden.
 */
class MarketGoodsViewHolder {
    CheckBox itemInsertGoodsCheckbox;
    ImageView itemItemGoodsImg;
    TextView itemItemGoodsTitle;
    TextView itemItemGoodsPrice;
    TextView itemItemGoodsSellCount;
    TextView itemItemGoodsSellStock;
    LinearLayout itemItemTabToplayout;
    ImageView itemInsertGoodsDivider;
    ImageView itemItemGoodsImgSuperscript;
    LinearLayout itemInsertGoodsStock;

    MarketGoodsViewHolder(View view) {
        // Binding must come first, since the three setVisibility calls below use fields the
        // injector fills.
        InsertMarketGoodsFragment$InsertMarketGoodsItemAdapter$ViewHolder$$ViewInjector.inject(ButterKnife.Finder.VIEW, this, view);
        itemInsertGoodsDivider.setVisibility(View.GONE);
        itemInsertGoodsStock.setVisibility(View.GONE);
        itemItemGoodsImgSuperscript.setVisibility(View.GONE);
    }
}
