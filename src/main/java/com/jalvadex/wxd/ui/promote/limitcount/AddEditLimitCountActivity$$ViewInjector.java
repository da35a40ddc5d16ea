/*
 * Binds the seven views of AddEditLimitCountActivity from its layout. inject looks up each id in
 * source through the ButterKnife finder, casts the view and stores it in the activity's
 * package-private field, and reset clears the same fields. inject must run before any code reads
 * these fields; reset undoes it so the activity no longer holds the views.
 */
package com.jalvadex.wxd.ui.promote.limitcount;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.jalvadex.base.ui.view.ZLinearLayout;

public class AddEditLimitCountActivity$$ViewInjector {

    /**
     * findRequiredView fails with the quoted field description when an id is absent from source,
     * and each cast fails with ClassCastException if the layout uses a different widget type, so
     * an incomplete layout stops injection early.
     */
    public static void inject(ButterKnife.Finder finder,
                              AddEditLimitCountActivity activity, Object source) {
        activity.add_root = ((ZLinearLayout) finder.findRequiredView(source, 2131427626, "field 'add_root'"));
        activity.add_listview = ((ListView) finder.findRequiredView(source, 2131427627, "field 'add_listview'"));
        activity.add_bottom_lay = ((LinearLayout) finder.findRequiredView(source, 2131427628, "field 'add_bottom_lay'"));
        activity.add_discount_price = ((RadioGroup) finder.findRequiredView(source, 2131427629, "field 'add_discount_price'"));
        activity.radioButton1 = ((RadioButton) finder.findRequiredView(source, 2131427630, "field 'radioButton1'"));
        activity.radioButton2 = ((RadioButton) finder.findRequiredView(source, 2131427631, "field 'radioButton2'"));
        activity.radioButton3 = ((RadioButton) finder.findRequiredView(source, 2131427632, "field 'radioButton3'"));
    }

    public static void reset(AddEditLimitCountActivity activity) {
        activity.add_root = null;
        activity.add_listview = null;
        activity.add_bottom_lay = null;
        activity.add_discount_price = null;
        activity.radioButton1 = null;
        activity.radioButton2 = null;
        activity.radioButton3 = null;
    }
}
