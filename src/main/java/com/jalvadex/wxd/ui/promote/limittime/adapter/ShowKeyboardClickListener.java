/*
 * Handles a tap on a discount row's label by focusing that row's EditText and asking
 * InputMethodManager to show the soft keyboard for it. Gaining focus also fires
 * EditTextFocusListener, which records the row as focusedPosition.
 */
package com.jalvadex.wxd.ui.promote.limittime.adapter;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class ShowKeyboardClickListener implements View.OnClickListener {
	final DiscountItemAdapter adapter;
	final EditText editText;

	ShowKeyboardClickListener(DiscountItemAdapter adapter, EditText editText) {
		this.adapter = adapter;
		this.editText = editText;
	}

	@Override
	public void onClick(View v) {
		editText.requestFocus();
		InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(editText, 0);
	}
}
