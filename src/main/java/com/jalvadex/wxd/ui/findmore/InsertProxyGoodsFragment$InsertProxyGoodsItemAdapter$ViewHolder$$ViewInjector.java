/*
 * Binds and clears the row views held by the goods list ViewHolder. inject fills each field from
 * source through the ButterKnife Finder by id, and reset sets each back to null. The ViewHolder
 * constructor triggers inject with ButterKnife.inject before it hides the divider and stock views,
 * so those fields must already be set by then.
 */
package com.jalvadex.wxd.ui.findmore;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class InsertProxyGoodsFragment$InsertProxyGoodsItemAdapter$ViewHolder$$ViewInjector
{
    /**
     * Each lookup fails if the row layout lacks the id, naming the field in the message; source
     * here is the inflated row view passed to the ViewHolder.
     */
    public static void inject(final ButterKnife.Finder finder, final InsertProxyGoodsFragment$InsertProxyGoodsItemAdapter$ViewHolder viewHolder, final Object source) {
        viewHolder.itemInsertGoodsCheckbox = (CheckBox)finder.findRequiredView(source, 2131428009, "field 'itemInsertGoodsCheckbox'");
        viewHolder.itemItemGoodsImg = (ImageView)finder.findRequiredView(source, 2131428010, "field 'itemItemGoodsImg'");
        viewHolder.itemItemGoodsTitle = (TextView)finder.findRequiredView(source, 2131428011, "field 'itemItemGoodsTitle'");
        viewHolder.itemItemGoodsPrice = (TextView)finder.findRequiredView(source, 2131428012, "field 'itemItemGoodsPrice'");
        viewHolder.itemItemGoodsSellCount = (TextView)finder.findRequiredView(source, 2131428013, "field 'itemItemGoodsSellCount'");
        viewHolder.itemItemGoodsSellStock = (TextView)finder.findRequiredView(source, 2131428016, "field 'itemItemGoodsSellStock'");
        viewHolder.itemItemTabToplayout = (LinearLayout)finder.findRequiredView(source, 2131428007, "field 'itemItemTabToplayout'");
        viewHolder.itemInsertGoodsDivider = (ImageView)finder.findRequiredView(source, 2131428014, "field 'itemInsertGoodsDivider'");
        viewHolder.itemInsertGoodsStock = (LinearLayout)finder.findRequiredView(source, 2131428015, "field 'itemInsertGoodsStock'");
    }

    /**
     * Only the holder's references are cleared; the views themselves keep their state.
     */
    public static void reset(final InsertProxyGoodsFragment$InsertProxyGoodsItemAdapter$ViewHolder viewHolder) {
        viewHolder.itemInsertGoodsCheckbox = null;
        viewHolder.itemItemGoodsImg = null;
        viewHolder.itemItemGoodsTitle = null;
        viewHolder.itemItemGoodsPrice = null;
        viewHolder.itemItemGoodsSellCount = null;
        viewHolder.itemItemGoodsSellStock = null;
        viewHolder.itemItemTabToplayout = null;
        viewHolder.itemInsertGoodsDivider = null;
        viewHolder.itemInsertGoodsStock = null;
    }
}
