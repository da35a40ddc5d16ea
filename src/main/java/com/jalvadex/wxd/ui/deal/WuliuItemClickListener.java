/*
 * Passes a list-row click, with all its arguments, to onItemClick_wuliu_select_list on the
 * WuliuSelectActivity given at construction.
 */
package com.jalvadex.wxd.ui.deal;

import android.view.View;
import android.widget.AdapterView;

final class WuliuItemClickListener implements AdapterView.OnItemClickListener {
	final WuliuSelectActivity activity;

	WuliuItemClickListener(WuliuSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.onItemClick_wuliu_select_list(parent, view, position, id);
	}
}
