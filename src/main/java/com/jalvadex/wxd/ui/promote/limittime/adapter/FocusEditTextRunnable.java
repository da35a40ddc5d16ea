/*
 * Runs after refocus's delay: finds the EditText now bound to focusedPosition, focuses it and
 * places the cursor after the last character.
 */
package com.jalvadex.wxd.ui.promote.limittime.adapter;

import android.widget.EditText;

class FocusEditTextRunnable implements Runnable {
	final DiscountItemAdapter adapter;

	FocusEditTextRunnable(DiscountItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		EditText editText = adapter.findEditTextByPosition(adapter.focusedPosition);
		editText.requestFocus();
		editText.setSelection(editText.getText().toString().length());
	}
}
