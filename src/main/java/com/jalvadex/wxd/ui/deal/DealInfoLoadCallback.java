/*
 * Fills DealCloseActivity from a loaded Dealinfo: it stores the deal, hides the right button and
 * shows the mark button only in state 1. The items are bound through a new DealItemAdapter2 kept
 * as reasonAdapter, which MarkItemClickListener refreshes later.
 */
package com.jalvadex.wxd.ui.deal;

import android.view.View;

import com.jalvadex.wxd.base.task.deal.DealInfoListener;
import com.jalvadex.wxd.base.task.deal.model.Dealinfo;
import com.jalvadex.wxd.ui.deal.adapter.DealItemAdapter2;

class DealInfoLoadCallback extends DealInfoListener {
	final DealCloseActivity activity;

	DealInfoLoadCallback(DealCloseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDealInfo(Dealinfo dealinfo) {
		activity.dealInfo = dealinfo;
		activity.rightButton.setVisibility(View.GONE);
		activity.item_deal_total_price_head.setText(dealinfo.getStateChineseShow() + "￥");
		switch (dealinfo.getState()) {
		case 1:
			activity.deal_info_button_mark.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
		activity.deal_info_dealid.setText(dealinfo.getDealid());
		activity.reasonAdapter = new DealItemAdapter2(mContext, dealinfo.getState(), dealinfo.getItemlist());
		activity.deal_info_item_listview.setAdapter(activity.reasonAdapter);
		// Totals are recomputed only after the new adapter is bound.
		activity.updateTotals();
	}
}
