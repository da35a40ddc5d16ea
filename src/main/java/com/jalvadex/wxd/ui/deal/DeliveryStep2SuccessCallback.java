/*
 * On a successful deal-state change, shows a success message on DealDeliveryStep2Activity and
 * leaves closing the activity to DeliveryStep2DismissListener.
 */
package com.jalvadex.wxd.ui.deal;

import com.jalvadex.wxd.base.task.deal.ModifyDealStateListener;

class DeliveryStep2SuccessCallback extends ModifyDealStateListener {
	final DealDeliveryStep2Activity activity;

	DeliveryStep2SuccessCallback(DealDeliveryStep2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		activity.showMessage("发货成功", new DeliveryStep2DismissListener(this));
	}
}
