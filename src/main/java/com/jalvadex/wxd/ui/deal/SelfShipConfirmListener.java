/*
 * On dialog confirmation, starts a ModifyDealStateTask for the activity's dealId with fixed
 * self-delivery arguments and sends success to SelfShipSuccessCallback.
 */
package com.jalvadex.wxd.ui.deal;

import com.jalvadex.base.ui.dialog.OkCallback;
import com.jalvadex.wxd.base.task.deal.ModifyDealStateTask;

class SelfShipConfirmListener implements OkCallback {
	final DealDeliveryStep1Activity activity;

	SelfShipConfirmListener(DealDeliveryStep1Activity activity) {
		this.activity = activity;
	}

	@Override
	public void ok() {
		new ModifyDealStateTask(activity.activity, 1, activity.dealId,
				"卖家自己送货", "0", "0")
				.executeWithListener(new SelfShipSuccessCallback(this));
	}
}
