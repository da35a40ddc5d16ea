/*
 * Forwards a click on the scan button into IndexMainV3Fragment.onScanClick, where repeated taps
 * are debounced.
 */
package com.jalvadex.wxd.ui.homev3;

import android.view.View;

final class ScanClickListener implements View.OnClickListener {
	final IndexMainV3Fragment fragment;

	ScanClickListener(IndexMainV3Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.onScanClick();
	}
}
