/*
 * Receives the loaded deal for DealOutOfStockActivity. It stores the deal and hides the mark
 * button and right button, then shows the mark button again only for state 1. It fills the
 * state-labelled price header and the deal id, installs a DealItemAdapter2 as itemAdapter, and
 * computes the first totals.
 */
package com.jalvadex.wxd.ui.deal;

import android.view.View;

import com.jalvadex.wxd.base.task.deal.DealInfoListener;
import com.jalvadex.wxd.base.task.deal.model.Dealinfo;
import com.jalvadex.wxd.ui.deal.adapter.DealItemAdapter2;

class DealOutOfStockLoader extends DealInfoListener {
	final DealOutOfStockActivity activity;

	DealOutOfStockLoader(DealOutOfStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDealInfo(Dealinfo dealInfo) {
		// Stored first because refreshTotals at the end reads activity.dealInfo.
		activity.dealInfo = dealInfo;
		// 隐藏标记按钮
		activity.deal_info_button_mark.setVisibility(View.GONE);
		// 隐藏右侧按钮
		activity.rightButton.setVisibility(View.GONE);

		// 显示订单状态
		activity.item_deal_total_price_head.setText(dealInfo.getStateChineseShow() + "￥");
		// Both buttons are hidden first, so on a reload the mark button ends up visible only for
		// state 1, whatever the earlier state was.
		switch (dealInfo.getState()) {
			case 1:// 显示标记按钮
				activity.deal_info_button_mark.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
		activity.deal_info_dealid.setText(dealInfo.getDealid());

		// 更新商品列表
		activity.itemAdapter = new DealItemAdapter2(mContext, dealInfo.getState(), dealInfo.getItemlist());
		// The adapter is also kept on the activity so item clicks can notify it after toggling a
		// mark.
		activity.deal_info_item_listview.setAdapter(activity.itemAdapter);
		// Runs after dealInfo is set, so the initial count and price skip any item already marked.
		activity.refreshTotals();
	}
}
