/*
 * Receives the shipping company list and installs it on WuliuSelectActivity's list. A new
 * WuliuCompanyAdapter is built for each result.
 */
package com.jalvadex.wxd.ui.deal;

import com.jalvadex.wxd.base.task.deal.ShipCompanyListener;
import com.jalvadex.wxd.base.task.deal.model.WuliuCompany;
import com.jalvadex.wxd.ui.deal.adapter.WuliuCompanyAdapter;

import java.util.List;

class WuliuCompanyCallback extends ShipCompanyListener {
	final WuliuSelectActivity activity;

	WuliuCompanyCallback(WuliuSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onShipCompanies(List<WuliuCompany> companies) {
		// The adapter is kept on the activity because the item-click handler reads the chosen
		// company from it by position.
		activity.companyAdapter = new WuliuCompanyAdapter(mContext, companies);
		activity.wuliu_select_list.setAdapter(activity.companyAdapter);
	}
}
