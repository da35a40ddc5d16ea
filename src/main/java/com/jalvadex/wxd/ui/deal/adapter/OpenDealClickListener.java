/*
 * Opens the detail screen of the tapped deal, passing its id, the flag true and request code 200.
 * The row position comes from the clicked view's tag.
 */
package com.jalvadex.wxd.ui.deal.adapter;

import android.view.View;

import com.jalvadex.wxd.base.task.deal.model.Deal;
import com.jalvadex.wxd.ui.deal.DealInfoActivity;

class OpenDealClickListener implements View.OnClickListener {

	final DealListAdapter adapter;

	OpenDealClickListener(DealListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag();
		Deal deal = adapter.deals.get(position);
		// 交易信息
		DealInfoActivity.start(adapter.activity, deal.getDealid(), true, 200);
	}

}
