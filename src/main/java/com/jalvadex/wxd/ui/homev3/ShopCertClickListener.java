/*
 * Starts ShopCertificationActivity when clicked, using the Me tab fragment's activity as the
 * context. MeMainV3Fragment attaches it to its shop-certification row.
 */
package com.jalvadex.wxd.ui.homev3;

import android.content.Intent;
import android.view.View;

import com.jalvadex.wxd.ui.homev3.secondlevel.ShopCertificationActivity;

class ShopCertClickListener implements View.OnClickListener {
	final MeMainV3Fragment fragment;

	ShopCertClickListener(MeMainV3Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(fragment.activity, ShopCertificationActivity.class);
		fragment.startActivity(intent);
	}
}
