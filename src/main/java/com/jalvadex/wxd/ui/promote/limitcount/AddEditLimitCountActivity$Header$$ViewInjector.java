/*
 * Binds the header row of AddEditLimitCountActivity. inject stores the image view and four text
 * views in the Header's fields from the inflated header view, and reset nulls them. Header.init
 * writes into these fields, so inject must come first.
 */
package com.jalvadex.wxd.ui.promote.limitcount;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class AddEditLimitCountActivity$Header$$ViewInjector {

    public static void inject(ButterKnife.Finder finder,
                              AddEditLimitCountActivity.Header header, Object source) {
        // A missing id makes findRequiredView fail with the field description, and the fields
        // after it are left unset.
        header.item_img =  ((ImageView) finder.findRequiredView(source, 2131427920, "field 'item_img'"));
        header.item_title =  ((TextView) finder.findRequiredView(source, 2131427921, "field 'item_title'"));
        header.item_price = ((TextView) finder.findRequiredView(source, 2131427922, "field 'item_price'"));
        header.item_count =  ((TextView) finder.findRequiredView(source, 2131427923, "field 'item_count'"));
        header.item_stock = ((TextView) finder.findRequiredView(source, 2131427924, "field 'item_stock'"));
    }

    public static void reset(AddEditLimitCountActivity.Header header) {
        header.item_img = null;
        header.item_title = null;
        header.item_price = null;
        header.item_count = null;
        header.item_stock = null;
    }
}
