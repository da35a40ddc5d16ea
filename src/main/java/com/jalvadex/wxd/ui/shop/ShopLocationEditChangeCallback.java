/*
 * When the seller address update succeeds, returns the edited location to the caller with
 * RESULT_OK and closes the location editor. The result carries both the previous and the new
 * address id.
 */
package com.jalvadex.wxd.ui.shop;

import android.app.Activity;
import android.content.Intent;

import com.jalvadex.wxd.base.task.location.UpdateSellerAdsCallback;

class ShopLocationEditChangeCallback extends UpdateSellerAdsCallback {

	final ShopLocationEditActivity activity;

	ShopLocationEditChangeCallback(ShopLocationEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSellerAdsUpdated(String addressId) {
		Intent data = new Intent();
		// The old id must be read before setAddressId overwrites it on the shared location object.
		data.putExtra("OLD_ADDRESS_ID", activity.location.getAddressId());
		activity.location.setAddressId(addressId);
		data.putExtra("SHOPLOCATION", activity.location);
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
