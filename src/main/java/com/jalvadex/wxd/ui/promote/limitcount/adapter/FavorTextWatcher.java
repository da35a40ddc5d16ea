package com.jalvadex.wxd.ui.promote.limitcount.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Copies the quantity field's text into the rule of the row the field is tagged with.
 */
class FavorTextWatcher implements TextWatcher
{
	final BatchPriceAdapter adapter;
	final EditText editText;

	FavorTextWatcher(BatchPriceAdapter adapter,EditText editText){
		this.adapter = adapter;
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		adapter.items.get((Integer)editText.getTag()).setFavornum(s.toString());
	}
}
