/*
 * Forwards a click on the view it is attached to into IndexMainV3Fragment.onAddItemClick, which
 * opens the add-item jump link.
 */
package com.jalvadex.wxd.ui.homev3;

import android.view.View;

final class AddItemClickListener implements View.OnClickListener {
	final IndexMainV3Fragment fragment;

	AddItemClickListener(IndexMainV3Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.onAddItemClick();
	}
}
