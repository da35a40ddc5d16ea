/*
 * On a successful self-delivery state change, shows a success message on the step-1 activity and
 * leaves finishing it to SelfShipDismissListener.
 */
package com.jalvadex.wxd.ui.deal;

import com.jalvadex.wxd.base.task.deal.ModifyDealStateListener;

class SelfShipSuccessCallback extends ModifyDealStateListener {
	final SelfShipConfirmListener listener;

	SelfShipSuccessCallback(SelfShipConfirmListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSuccess() {
		listener.activity.showMessage("发货成功", new SelfShipDismissListener(this));
	}
}
