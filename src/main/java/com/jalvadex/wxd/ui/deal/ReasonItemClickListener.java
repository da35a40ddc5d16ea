/*
 * Forwards each list item click, with all of its arguments unchanged, to
 * DealCloseReasonSelectActivity.onReasonSelected, which does the actual handling.
 */
package com.jalvadex.wxd.ui.deal;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class ReasonItemClickListener implements OnItemClickListener {
	final DealCloseReasonSelectActivity activity;

	ReasonItemClickListener(DealCloseReasonSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.onReasonSelected(parent, view, position, id);
	}
}
