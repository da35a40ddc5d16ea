/*
 * When the result row is tapped, opens the scanned URL through UrlJumper using the activity's
 * activity field, then closes the scan screen.
 */
package com.jalvadex.wxd.ui.common;

import android.view.View;

import com.jalvadex.wxd.ui.common.jump.UrlJumper;

final class UrlOpenClickListener implements View.OnClickListener {
	final CaptureActivity activity;
	final String url;

	UrlOpenClickListener(CaptureActivity captureActivity, String url) {
		this.activity = captureActivity;
		this.url = url;
	}

	@Override
	public void onClick(View v) {

		UrlJumper.open(activity.activity, url, true);
		activity.finish();
	}
}
