/*
 * Click listener that forwards each click to the fragment's onUserContactClick; the clicked view
 * itself is never used.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;
import android.view.View.OnClickListener;

final class ShopMainFragmentSClick implements OnClickListener {

	final ShopMainFragment fragment;

	ShopMainFragmentSClick(ShopMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.onUserContactClick();
	}

}
