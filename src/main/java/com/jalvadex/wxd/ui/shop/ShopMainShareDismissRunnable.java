/*
 * Delayed task posted by ShopMainShareCallback; when it runs, it reopens the activity's QR dialog.
 */
package com.jalvadex.wxd.ui.shop;

class ShopMainShareDismissRunnable implements Runnable {

	final ShopMainShareCallback callback;

	ShopMainShareDismissRunnable(ShopMainShareCallback callback) {
		this.callback = callback;
	}

	public void run() {
		callback.parentListener.activity.showQrDialog();
	}
}
