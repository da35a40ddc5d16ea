/*
 * Decides whether an editor action from the search box starts a search. Returning true consumes
 * the action; false lets the view handle it as usual.
 */
package com.jalvadex.wxd.ui.item;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Searches on the keyboard's search action or on Enter without Shift.
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {

	final ItemSearchActivity activity;

	SearchEditorActionListener(ItemSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH
				|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			// A null event with the search action always searches. Enter held with Shift falls
			// through to false.
			if (event == null || !event.isShiftPressed()) {
				activity.search();
				return true;
			}
		}
		return false;
	}
}
