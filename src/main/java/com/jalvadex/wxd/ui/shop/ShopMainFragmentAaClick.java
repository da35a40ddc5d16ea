/*
 * Click listener that forwards each click to the fragment's onShopNameClick; the clicked view
 * itself is never used.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;
import android.view.View.OnClickListener;

final class ShopMainFragmentAaClick implements OnClickListener {

	final ShopMainFragment fragment;

	ShopMainFragmentAaClick(ShopMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.onShopNameClick();
	}

}
