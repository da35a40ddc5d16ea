/*
 * Shop-creation listener that, on success, sets RESULT_OK (-1) on CreateShopActivity and finishes
 * it so its caller receives the result.
 */
package com.jalvadex.wxd.ui.login;

import com.jalvadex.wxd.base.task.shop.CreateShopListener;

class CreateShopTaskCallback extends CreateShopListener {
	final CreateShopActivity activity;

	CreateShopTaskCallback(CreateShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		this.activity.setResult(-1);
		this.activity.finish();
	}

}
