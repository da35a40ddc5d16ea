/*
 * Hides the keyboard when the discount field sends its Done action and returns true to consume it;
 * any other action returns false and is left to the default handling.
 */
package com.jalvadex.wxd.ui.promote.limitcount.adapter;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class DiscountEditorActionListener implements TextView.OnEditorActionListener
{
	final BatchPriceAdapter adapter;
	
	DiscountEditorActionListener(BatchPriceAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if(actionId == EditorInfo.IME_ACTION_DONE)
		{
			adapter.activity.hideKeyboard();
			return true;
		}else
		{
			return false;
		}
	}
}
