/*
 * Starts CaptureActivity for a result with request code 1236, which
 * MeMainV3Fragment.onActivityResult matches in order to open the scanned code.
 */
package com.jalvadex.wxd.ui.homev3;

import android.content.Intent;
import android.view.View;

import com.jalvadex.wxd.ui.common.CaptureActivity;

class MeScanClickListener implements View.OnClickListener {
	final MeMainV3Fragment fragment;

	MeScanClickListener(MeMainV3Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(fragment.activity, CaptureActivity.class);
		fragment.startActivityForResult(intent, 1236);
	}
}
