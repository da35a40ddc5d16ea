/*
 * Accepts any attribute text and writes each change into the stock row whose position is stored in
 * the edit field's tag.
 */
package com.jalvadex.wxd.ui.item.adapter;

import android.widget.EditText;

import com.jalvadex.wxd.base.task.item.model.Stock;
import com.jalvadex.wxd.ui.base.TextValidator;

class AttrInputListener implements TextValidator {

	final StockEditAdapter adapter;
	final EditText editText;

	AttrInputListener(StockEditAdapter adapter, EditText editText) {
		this.adapter = adapter;
		this.editText = editText;
	}

	@Override
	public boolean isValid(String attrStr) {
		return true;
	}

	@Override
	public void onValueChanged(String attrStr) {
		// The tag is reset on every bind, so it names the row the field currently shows.
		int position = ((Integer) editText.getTag()).intValue();
		Stock item = adapter.items.get(position);
		item.stockattr = attrStr;
	}
}
