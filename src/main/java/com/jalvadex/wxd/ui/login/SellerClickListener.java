/*
 * Click handler that calls JalvadexSellerActivity.perform_jalvadex_seller_ok for any tap on its
 * view, ignoring which view fired.
 */
package com.jalvadex.wxd.ui.login;

import android.view.View;

final class SellerClickListener implements View.OnClickListener {
	final JalvadexSellerActivity activity;

	SellerClickListener(JalvadexSellerActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onClick(View view) {
        this.activity.perform_jalvadex_seller_ok();
    }
}
