/*
 * After a successful price change, shows a success message and hands PriceSuccessDismissListener
 * the code that runs when it is dismissed.
 */
package com.jalvadex.wxd.ui.deal;

import com.jalvadex.wxd.base.task.deal.ModifyDealPriceListener;

/**
 * 价格修改回调
 * 
 */
class PriceModifyCallback extends ModifyDealPriceListener {
	final DealModifyPriceActivity activity;

	PriceModifyCallback(DealModifyPriceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		activity.showMessage("改价成功", new PriceSuccessDismissListener(this));
	}
}
