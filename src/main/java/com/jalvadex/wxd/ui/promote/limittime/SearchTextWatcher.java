package com.jalvadex.wxd.ui.promote.limittime;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button while the search box holds text and hides it when the box is empty. The
 * list keyword is not touched here.
 */
class SearchTextWatcher implements TextWatcher {
	final SelectItemLimitTimeActivity activity;

	SearchTextWatcher(SelectItemLimitTimeActivity limitTimeSelectActivity) {
		activity = limitTimeSelectActivity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.limit_time_select_search_del.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
	}
}
