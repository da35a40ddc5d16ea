/*
 * When a quantity field gains focus, records its row from the tag and column 1 for focus
 * restoring. In editing mode it also moves the cursor to the end of the text.
 */
package com.jalvadex.wxd.ui.promote.limitcount.adapter;

import android.view.View;
import android.widget.EditText;

class FavorFocusListener implements View.OnFocusChangeListener
{
	final BatchPriceAdapter adapter;
	final EditText editText;
	
	FavorFocusListener(BatchPriceAdapter adapter,EditText editText){
		this.adapter = adapter;
		this.editText = editText;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus)
		{
			adapter.focusedRow = (Integer)editText.getTag();
			adapter.focusedColumn = 1;
			if(adapter.editing) editText.setSelection(editText.getText().toString().length());
		}
	}
}
