package com.jalvadex.wxd.base.task.shop;

/**
 * CreateShopCallback under the names the login screens use.
 */
public abstract class CreateShopListener extends CreateShopCallback {

	public abstract void onSuccess();

	@Override
	public void onCreated() {
		onSuccess();
	}
}
