/*
 * Reports a share result with a success or failure toast. When the share dialog closes, it reopens
 * the QR dialog after a short delay.
 */
package com.jalvadex.wxd.ui.shop;

import android.os.Handler;

import com.jalvadex.wxd.ui.common.share.ShareCallback;
import com.jalvadex.wxd.ui.common.share.model.SharePlatform;

class ShopMainShareCallback extends ShareCallback {

	final ShopMainShareShopClickListener parentListener;

	ShopMainShareCallback(ShopMainShareShopClickListener parentListener) {
		this.parentListener = parentListener;
	}

	@Override
	public void err(SharePlatform platform, String message) {
		parentListener.activity.showToast("分享失败");
	}

	@Override
	public void ok(SharePlatform platform) {
		parentListener.activity.showToast("分享成功");
	}

	@Override
	public void onDismiss() {
		super.onDismiss();

		// new Handler() binds to the current thread's Looper; the runnable fires about 300
		// milliseconds after dismissal.
		Handler handler = new Handler();
		handler.postDelayed(new ShopMainShareDismissRunnable(this), 300);
	}
}
