/*
 * When a new address is added, stores the returned id on the editor's location and returns that
 * location as a RESULT_OK result before closing. Unlike the change callback, it adds no
 * OLD_ADDRESS_ID extra.
 */
package com.jalvadex.wxd.ui.shop;

import android.app.Activity;
import android.content.Intent;

import com.jalvadex.wxd.base.task.location.AddAddressCallback;

class ShopLocationEditSelectCallback extends AddAddressCallback {

	final ShopLocationEditActivity activity;

	ShopLocationEditSelectCallback(ShopLocationEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAddressAdded(String addressId) {
		activity.location.setAddressId(addressId);
		Intent data = new Intent();
		data.putExtra("SHOPLOCATION", activity.location);
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
