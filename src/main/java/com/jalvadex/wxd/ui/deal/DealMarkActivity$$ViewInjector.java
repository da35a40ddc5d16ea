package com.jalvadex.wxd.ui.deal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

// Code-generated "injector" class for DealMarkActivity that finds and injects
// views defined in an XML layout file. Generated code should not be modified.
public class DealMarkActivity$$ViewInjector {
	/**
	 * Binds the note editor and the OK button, and routes OK clicks to performOkButton. Both ids
	 * must exist in the layout already set.
	 */
	public static void inject(ButterKnife.Finder finder, final DealMarkActivity target, Object source) {
		View view;
		target.deal_mark_edit = (EditText) finder.findRequiredView(source, 2131427496, "field 'deal_mark_edit'");
		view = finder.findRequiredView(source, 2131427416, "field 'ok_button' and method 'perform_ok_button'");
		target.ok_button = (Button) view;
		view.setOnClickListener(
			new View.OnClickListener() {
				public void onClick(
					View p0
				) {
					target.performOkButton();
				}
			}
		);
	}

	/**
	 * Drops both view references set by inject.
	 */
	public static void reset(DealMarkActivity target) {
		target.deal_mark_edit = null;
		target.ok_button = null;
	}
}
