/*
 * Records the row position of a discount field in DiscountItemAdapter.focusedPosition when it
 * gains focus; losing focus leaves the value unchanged.
 */
package com.jalvadex.wxd.ui.promote.limittime.adapter;

import android.view.View;

class EditTextFocusListener implements View.OnFocusChangeListener {
	final DiscountItemAdapter adapter;

	EditTextFocusListener(DiscountItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			adapter.focusedPosition = (Integer) v.getTag();
		}
	}
}
