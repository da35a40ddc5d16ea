/*
 * Binds the add/edit limit-time screen's views to the activity's fields. inject asks finder for
 * each view in source, casts it to the field's type and stores it, and reset drops those
 * references again. Every lookup is required, so ButterKnife fails with the quoted description if
 * the layout lacks one, and inject must therefore run once the activity's layout exists.
 */
package com.jalvadex.wxd.ui.promote.limittime;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvadex.base.ui.view.ZLinearLayout;

/**
 * Fills AddEditLimitTimeActivity's injected fields from views found in source and attaches the
 * bulk-discount OK button to its perform_ method.
 */
public class AddEditLimitTimeActivity$$ViewInjector {

    /**
     * activity is final so the anonymous OK listener can hold it.
     */
    public static void inject(ButterKnife.Finder finder,
                              final AddEditLimitTimeActivity activity, Object source) {
        activity.limittime_add_root = ((ZLinearLayout) finder.findRequiredView(source, 2131427633, "field 'limittime_add_root'"));
        activity.limittime_add_listview = ((ListView) finder.findRequiredView(source, 2131427634, "field 'limittime_add_listview'"));
        activity.limittime_add_bottom = ((LinearLayout) finder.findRequiredView(source, 2131427635, "field 'limittime_add_bottom'"));
        activity.limittime_add_discount_all = ((EditText) finder.findRequiredView(source, 2131427636, "field 'limittime_add_discount_all'"));
        activity.limittime_add_discount_all_end = ((TextView) finder.findRequiredView(source, 2131427637, "field 'limittime_add_discount_all_end'"));
        // The OK button is looked up once and used twice, as the field value and as the click
        // target, which is why its description names both.
        View okView = finder.findRequiredView(source, 2131427638, "field 'limittime_add_discount_all_ok' and method 'perform_limittime_add_discount_all_ok'");
        activity.limittime_add_discount_all_ok = ((Button) okView);
        // The listener calls the activity, not the button field, so a click still reaches
        // perform_limittime_add_discount_all_ok after reset has nulled the fields.
        okView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                activity.perform_limittime_add_discount_all_ok();
            }
        });
        activity.limittime_add_discount_price = ((RadioGroup) finder.findRequiredView(source, 2131427639, "field 'limittime_add_discount_price'"));
        // Each radio button is bound by its own id, separately from the RadioGroup field.
        activity.radioButton1 = ((RadioButton) finder.findRequiredView(source, 2131427630, "field 'radioButton1'"));
        activity.radioButton2 = ((RadioButton) finder.findRequiredView(source, 2131427631, "field 'radioButton2'"));
        activity.radioButton3 = ((RadioButton) finder.findRequiredView(source, 2131427632, "field 'radioButton3'"));
    }

    /**
     * Nulls every field that inject set. The click listener stays on the OK button.
     */
    public static void reset(AddEditLimitTimeActivity activity) {
        activity.limittime_add_root = null;
        activity.limittime_add_listview = null;
        activity.limittime_add_bottom = null;
        activity.limittime_add_discount_all = null;
        activity.limittime_add_discount_all_end = null;
        activity.limittime_add_discount_all_ok = null;
        activity.limittime_add_discount_price = null;
        activity.radioButton1 = null;
        activity.radioButton2 = null;
        activity.radioButton3 = null;
    }
}
