/*
 * Receives the loaded deal for DealModifyPriceActivity and fills that screen. It stores the deal
 * on the activity first, because later total and submit code reads it from there. For state 2 it
 * shows the complete button and starts the pay countdown. It then sets the state label and builds
 * a ModifyPriceAdapter over the items. A TotalPriceObserver on that adapter keeps the total price
 * in step with the list. Last, it fills the buyer's name, phone, address and remark.
 */
package com.jalvadex.wxd.ui.deal;

import android.view.View;

import com.jalvadex.wxd.base.task.deal.DealInfoListener;
import com.jalvadex.wxd.base.task.deal.model.Buyerinfo;
import com.jalvadex.wxd.base.task.deal.model.Deal;
import com.jalvadex.wxd.base.task.deal.model.Dealinfo;
import com.jalvadex.wxd.ui.deal.adapter.ModifyPriceAdapter;

/**
 * 加载订单信息<br/>
 * 改价需要用到所有商品，运费和实付款
 * 
 */
class DealModifyPriceLoader extends DealInfoListener {
	final DealModifyPriceActivity activity;

	DealModifyPriceLoader(DealModifyPriceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDealInfo(Dealinfo dealInfo) {
		// Assigned before anything else, because updateTotalPrice, reached through the adapter
		// observer below, reads activity.dealInfo.
		activity.dealInfo = dealInfo;

		// 显示运费
		activity.item_deal_total_ship.setText("￥" + dealInfo.getShippriceShow());
		// Only state 2 shows the complete button and the countdown. In other states both keep
		// their earlier visibility, and onCreate leaves the countdown hidden.
		switch (dealInfo.getState()) {
			case 2:
				// 显示完成按钮
				activity.rightButton.setText(activity.getCompleteText());
				activity.rightButton.setVisibility(View.VISIBLE);
				// 显示付款倒计时
				activity.deal_info_state_time.setVisibility(View.VISIBLE);
				activity.startPayCountdown(dealInfo);
				break;
			default:
				break;
		}
		// The state is passed to Deal.getStateShow as a string, for example 2 becomes "2".
		activity.deal_info_state.setText(Deal.getStateShow(dealInfo.getState() + ""));

		// 更新商品列表
		ModifyPriceAdapter itemAdapter = new ModifyPriceAdapter(mContext, activity, dealInfo.getState(), dealInfo.getItemlist());
		// The observer is registered before notifyDataSetChanged, so that call runs
		// updateTotalPrice at once and the total appears without any user edit.
		activity.deal_info_item_listview.setAdapter(itemAdapter);
		itemAdapter.registerDataSetObserver(new TotalPriceObserver(this));
		itemAdapter.notifyDataSetChanged();

		// 加载买家信息
		Buyerinfo buyerinfo = dealInfo.getBuyerinfo();
		// Name and phone go on one line, separated by two spaces.
		activity.deal_info_buyer_name.setText(buyerinfo.getRecvname() + "  " + buyerinfo.getPhoneShow());
		activity.deal_info_buyer_address.setText(buyerinfo.getRecvaddr());
		activity.deal_info_buyer_remark.setText(buyerinfo.getRemarkShow());
	}
}
