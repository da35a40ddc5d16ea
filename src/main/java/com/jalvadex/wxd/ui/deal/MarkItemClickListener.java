/*
 * Toggles the mark on a tapped item in DealCloseActivity, then refreshes reasonAdapter and the
 * totals.
 */
package com.jalvadex.wxd.ui.deal;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.jalvadex.wxd.base.task.item.model.Item;

class MarkItemClickListener implements OnItemClickListener {
	final DealCloseActivity activity;

	MarkItemClickListener(DealCloseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes dealInfo's item list directly, so that list must be the one bound
		// to the adapter.
		Item item = activity.dealInfo.getItemlist().get(position);
		// Only items whose tradestate equals the deal's state can be toggled; taps on other items
		// are ignored.
		if (activity.dealInfo.getState() == item.getTradestate()) {
			item.setMark(!item.isMark());
			activity.reasonAdapter.notifyDataSetChanged();
			activity.updateTotals();
		}
	}
}
