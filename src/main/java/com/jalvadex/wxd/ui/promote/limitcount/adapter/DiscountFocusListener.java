/*
 * When a discount field gains focus, records its row from the field's tag and column 2, so
 * BatchPriceAdapter.getView can restore focus after rows are redrawn; losing focus changes
 * nothing.
 */
package com.jalvadex.wxd.ui.promote.limitcount.adapter;

import android.view.View;
import android.widget.EditText;

class DiscountFocusListener implements View.OnFocusChangeListener
{
	final BatchPriceAdapter adapter;
	final EditText editText;
	
	DiscountFocusListener(BatchPriceAdapter adapter,EditText editText){
		this.adapter = adapter;
		this.editText = editText;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus)
		{
			adapter.focusedRow = (Integer)editText.getTag();
			adapter.focusedColumn = 2;
		}
	}

}
