/*
 * Forwards a click on the view it is attached to into IndexMainV3Fragment.onEditionClick.
 */
package com.jalvadex.wxd.ui.homev3;

import android.view.View;

final class EditionClickListener implements View.OnClickListener {
	final IndexMainV3Fragment fragment;

	EditionClickListener(IndexMainV3Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.onEditionClick();
	}
}
