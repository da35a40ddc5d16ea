/*
 * After an image upload reports its path, submits a shop update that carries that path. The result
 * goes to ShopMainLogoUpdateCallback, which then updates the cache.
 */
package com.jalvadex.wxd.ui.shop;

import com.jalvadex.wxd.base.task.shop.ShopImageTask;
import com.jalvadex.wxd.base.task.shop.ShopSubmitTask;

class ShopMainLogoUploadCallback extends ShopImageTask {

	final ShopMainActivity activity;

	ShopMainLogoUploadCallback(ShopMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onImageUploaded(String path) {
		ShopSubmitTask task = new ShopSubmitTask(mContext, null, path, null, null, null);
		task.executeWithListener(new ShopMainLogoUpdateCallback(this, path));
	}
}
