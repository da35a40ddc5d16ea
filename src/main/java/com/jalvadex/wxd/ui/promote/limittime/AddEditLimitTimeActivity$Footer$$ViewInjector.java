/*
 * Looks up the Footer's add-item layout and OK button in the source, stores them in its fields and
 * sends each view's clicks to the matching perform_ method; reset nulls both fields.
 */
package com.jalvadex.wxd.ui.promote.limittime;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

/**
 * Fills the Footer's two views and attaches their click handlers to the matching perform_
 * methods.
 */
public class AddEditLimitTimeActivity$Footer$$ViewInjector {

    public static void inject(ButterKnife.Finder finder,
                              final AddEditLimitTimeActivity.Footer footer, Object source) {
        // findRequiredView throws, naming this field and method, when the source holds no view
        // with this id, so a wrong layout fails here rather than leaving a null field.
        View addItemView = finder.findRequiredView(source, 2131427925, "field 'limittime_addItem' and method 'perform_limittime_addItem'");
        footer.limittime_addItem = ((LinearLayout) addItemView);
        addItemView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                footer.perform_limittime_addItem();
            }
        });
        View okView = finder.findRequiredView(source, 2131427926, "field 'limittime_ok' and method 'perform_limittime_ok'");
        footer.limittime_ok = ((Button) okView);
        okView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                footer.perform_limittime_ok();
            }
        });
    }

    public static void reset(AddEditLimitTimeActivity.Footer footer) {
        footer.limittime_addItem = null;
        footer.limittime_ok = null;
    }
}
