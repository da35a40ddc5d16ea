/*
 * Binds the footer row of AddEditLimitCountActivity. inject stores the add row and the delete and
 * confirm buttons in the Footer's fields, and attaches a click listener to each that calls the
 * matching perform_ method, so the row works as soon as it is inflated and injected. reset only
 * nulls the fields; the listeners stay on the views.
 */
package com.jalvadex.wxd.ui.promote.limitcount;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class AddEditLimitCountActivity$Footer$$ViewInjector {

    public static void inject(ButterKnife.Finder finder,
                              final AddEditLimitCountActivity.Footer footer, Object source) {
        // Each view is fetched once and used for both the field and the listener; footer is final
        // so the anonymous listeners can reach it when they are clicked later.
        View addItemView = finder.findRequiredView(source, 2131427917, "field 'addItem' and method 'perform_addItem'");
        footer.addItem = ((LinearLayout) addItemView);
        addItemView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                footer.perform_addItem();
            }
        });
        View delButView = finder.findRequiredView(source, 2131427918, "field 'del_but' and method 'perform_del_but'");
        footer.del_but = ((Button) delButView);
        delButView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                footer.perform_del_but();
            }
        });
        View okButView = finder.findRequiredView(source, 2131427919, "field 'ok_but' and method 'perform_ok_but'");
        footer.ok_but = ((Button) okButView);
        okButView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                footer.perform_ok_but();
            }
        });
    }

    public static void reset(AddEditLimitCountActivity.Footer footer) {
        footer.addItem = null;
        footer.del_but = null;
        footer.ok_but = null;
    }
}
