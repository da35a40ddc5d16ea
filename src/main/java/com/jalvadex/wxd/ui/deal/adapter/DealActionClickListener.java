/*
 * Handles a tap on a deal row's action area. It reads the row position from the clicked view's tag
 * and looks the deal up in the adapter's list. It then opens a screen chosen by the deal's state.
 */
package com.jalvadex.wxd.ui.deal.adapter;

import android.view.View;

import com.jalvadex.wxd.base.task.deal.model.Deal;
import com.jalvadex.wxd.ui.deal.DealCloseActivity;
import com.jalvadex.wxd.ui.deal.DealOutOfStockActivity;

class DealActionClickListener implements View.OnClickListener {

	final DealListAdapter adapter;

	DealActionClickListener(DealListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag();
		Deal deal = adapter.deals.get(position);
		// State 1 opens the out-of-stock screen and state 2 opens the close screen, both with
		// request code 100; any other state does nothing.
		if (deal.getState() == 1) {
			// DealOutOfStockActivity
			DealOutOfStockActivity.start(adapter.activity, deal.getDealid(), 100);
		} else if (deal.getState() == 2) {
			DealCloseActivity.start6(adapter.activity, deal.getDealid(), 100);
		}
	}

}
