/*
 * Hides the keyboard when the quantity field sends its Done action and consumes it; any other
 * action returns false for default handling.
 */
package com.jalvadex.wxd.ui.promote.limitcount.adapter;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class FavorEditorActionListener implements TextView.OnEditorActionListener
{
	final BatchPriceAdapter adapter;
	
	FavorEditorActionListener(BatchPriceAdapter adapter){
		this.adapter = adapter;
	}
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE){
			adapter.activity.hideKeyboard();
			return true;
		}
		return false;
	}
}
