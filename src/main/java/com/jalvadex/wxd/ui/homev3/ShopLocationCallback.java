/*
 * Result handler for GetAllSellerAdsTask. It saves the loaded shop locations under "ShopLocation"
 * plus the uin, hands them to MeMainV3Fragment, and refreshes the important-info row.
 */
package com.jalvadex.wxd.ui.homev3;

import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.location.AllSellerAdsCallback;
import com.jalvadex.wxd.base.task.location.model.ShopLocation;

import java.util.ArrayList;
import java.util.List;

class ShopLocationCallback extends AllSellerAdsCallback {
	final MeMainV3Fragment fragment;

	ShopLocationCallback(MeMainV3Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAllLoaded(List<ShopLocation> shopLocations, int version) {
		ObjectFileStore.saveObject("ShopLocation" + AppPrefs.getUin(),
				new ArrayList(shopLocations));
		this.fragment.shopLocations = shopLocations;

		// Runs after the field is set, so the completion check sees the new locations.
		this.fragment.refreshCompletionStatus();
	}
}
