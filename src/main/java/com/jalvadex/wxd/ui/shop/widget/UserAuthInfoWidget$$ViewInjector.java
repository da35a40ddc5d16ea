/*
 * Binds UserAuthInfoWidget's eight buttons by resource ID: inject finds each required view in the
 * source, stores it in the matching field and gives it a click listener that calls the widget's
 * matching handler, and reset clears the fields again. ButterKnife.inject(this, rootView) in the
 * widget's constructor finds this class by its name, so the class name, field names and handler
 * names must stay in step with the widget, and those members must stay reachable from this
 * package.
 */
package com.jalvadex.wxd.ui.shop.widget;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife.Finder;

import com.jalvadex.wxd.R;

public class UserAuthInfoWidget$$ViewInjector {
    /**
     * target is final so each anonymous listener can call back into the same widget; source is the
     * inflated root view that finder searches.
     */
    public static void inject(Finder finder, final UserAuthInfoWidget target, Object source) {
        View view;
        // findRequiredView throws if the ID is absent from the layout, and the quoted field and
        // method text only serves to name what failed in that error; the cast to Button likewise
        // fails if the view has another type.
        view = finder.findRequiredView(source, R.id.index_qqpay_button_active, "field 'index_qqpay_button_active' and method 'perform_index_qqpay_button_active'");
        target.index_qqpay_button_active = (Button) view;
        // Each listener ignores the clicked view v and calls one fixed handler, so there is one
        // handler per button even where the widget routes several buttons to the same screen.
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(
                    View v
            ) {
                target.perform_index_qqpay_button_active();
            }
        });
        view = finder.findRequiredView(source, R.id.index_qqpay_button_inactive, "field 'index_qqpay_button_inactive' and method 'perform_index_qqpay_button_inactive'");
        target.index_qqpay_button_inactive = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(
                    View v
            ) {
                target.perform_index_qqpay_button_inactive();
            }
        });
        view = finder.findRequiredView(source, R.id.index_certification_button_active, "field 'index_certification_button_active' and method 'perform_index_certification_button_active'");
        target.index_certification_button_active = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(
                    View v
            ) {
                target.perform_index_certification_button_active();
            }
        });
        // Certification has four buttons, for active, verifying, fail and inactive, each with its
        // own handler, where the qqpay and integrity sections have two.
        view = finder.findRequiredView(source, R.id.index_certification_button_verifying, "field 'index_certification_button_verifying' and method 'perform_index_certification_button_verifying'");
        target.index_certification_button_verifying = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(
                    View v
            ) {
                target.perform_index_certification_button_verifying();
            }
        });
        view = finder.findRequiredView(source, R.id.index_certification_button_fail, "field 'index_certification_button_fail' and method 'perform_index_certification_button_fail'");
        target.index_certification_button_fail = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(
                    View v
            ) {
                target.perform_index_certification_button_fail();
            }
        });
        view = finder.findRequiredView(source, R.id.index_certification_button_inactive, "field 'index_certification_button_inactive' and method 'perform_index_certification_button_inactive'");
        target.index_certification_button_inactive = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(
                    View v
            ) {
                target.perform_index_certification_button_inactive();
            }
        });
        view = finder.findRequiredView(source, R.id.index_integrity_button_active, "field 'index_integrity_button_active' and method 'perform_index_integrity_button_active'");
        target.index_integrity_button_active = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(
                    View v
            ) {
                target.perform_index_integrity_button_active();
            }
        });
        view = finder.findRequiredView(source, R.id.index_integrity_button_inactive, "field 'index_integrity_button_inactive' and method 'perform_index_integrity_button_inactive'");
        target.index_integrity_button_inactive = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(
                    View v
            ) {
                target.perform_index_integrity_button_inactive();
            }
        });
    }

    /**
     * Only drops the field references; the click listeners set by inject stay on the views and
     * still call the target if those views are clicked.
     */
    public static void reset(UserAuthInfoWidget target) {
        target.index_qqpay_button_active = null;
        target.index_qqpay_button_inactive = null;
        target.index_certification_button_active = null;
        target.index_certification_button_verifying = null;
        target.index_certification_button_fail = null;
        target.index_certification_button_inactive = null;
        target.index_integrity_button_active = null;
        target.index_integrity_button_inactive = null;
    }
}
