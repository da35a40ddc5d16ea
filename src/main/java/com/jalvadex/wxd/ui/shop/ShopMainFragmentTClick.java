/*
 * Click listener that forwards each click to the fragment's onVerifyClick; the clicked view is
 * never used.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;
import android.view.View.OnClickListener;

final class ShopMainFragmentTClick implements OnClickListener {

	final ShopMainFragment fragment;

	ShopMainFragmentTClick(ShopMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.onVerifyClick();
	}

}
