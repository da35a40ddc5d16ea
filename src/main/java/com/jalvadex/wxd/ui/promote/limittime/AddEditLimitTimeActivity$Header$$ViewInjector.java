/*
 * Wires the limit-time header's name field, four time fields and dazhe label to the Header object.
 * The source given to inject must hold all six views in its view tree, since each lookup is
 * required and fails with its quoted description. Only the four time fields get listeners that
 * call back into header, while name and dazhe are bound only as fields.
 */
package com.jalvadex.wxd.ui.promote.limittime;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Fills the Header's six views and attaches the four date and time fields to their perform_
 * methods, which open the pickers.
 */
public class AddEditLimitTimeActivity$Header$$ViewInjector {

    /**
     * header is final so the anonymous listeners below can capture it.
     */
    public static void inject(ButterKnife.Finder finder,
                              final AddEditLimitTimeActivity.Header header, Object source) {
        header.limittime_add_name = ((EditText) finder.findRequiredView(source, 2131427927, "field 'limittime_add_name'"));
        // Each clickable time field takes a lookup, a cast and a listener on one view object, so
        // the field and the click target are the same view.
        View begin1View = finder.findRequiredView(source, 2131427928, "field 'limittime_add_time_begin1' and method 'perform_limittime_add_time_begin1'");
        header.limittime_add_time_begin1 = ((TextView) begin1View);
        begin1View.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                header.perform_limittime_add_time_begin1();
            }
        });
        // The same steps apply to the second begin field. Each listener calls its own perform_
        // method, so swapping two of them would route a click to the other field's handler.
        View begin2View = finder.findRequiredView(source, 2131427929, "field 'limittime_add_time_begin2' and method 'perform_limittime_add_time_begin2'");
        header.limittime_add_time_begin2 = ((TextView) begin2View);
        begin2View.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                header.perform_limittime_add_time_begin2();
            }
        });
        View end1View = finder.findRequiredView(source, 2131427930, "field 'limittime_add_time_end1' and method 'perform_limittime_add_time_end1'");
        header.limittime_add_time_end1 = ((TextView) end1View);
        end1View.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                header.perform_limittime_add_time_end1();
            }
        });
        View end2View = finder.findRequiredView(source, 2131427931, "field 'limittime_add_time_end2' and method 'perform_limittime_add_time_end2'");
        header.limittime_add_time_end2 = ((TextView) end2View);
        end2View.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                header.perform_limittime_add_time_end2();
            }
        });
        // The dazhe label is bound as a field only and gets no click listener here.
        header.limittime_add_dazhe = ((TextView) finder.findRequiredView(source, 2131427932, "field 'limittime_add_dazhe'"));
    }

    /**
     * Clears only the fields; the click listeners stay on the views.
     */
    public static void reset(AddEditLimitTimeActivity.Header header) {
        // Because the listeners hold header, a click after reset still runs its perform_ method,
        // which then sees these fields as null.
        header.limittime_add_name = null;
        header.limittime_add_time_begin1 = null;
        header.limittime_add_time_begin2 = null;
        header.limittime_add_time_end1 = null;
        header.limittime_add_time_end2 = null;
        header.limittime_add_dazhe = null;
    }
}
