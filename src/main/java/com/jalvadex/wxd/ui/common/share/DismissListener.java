/*
 * Runs on every dismissal of the share dialog: it notifies the optional ShareCallback, then clears
 * ShareDialog.showing so a new sheet can open.
 */
package com.jalvadex.wxd.ui.common.share;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnDismissListener{
	final ShareCallback callback;

	DismissListener(ShareCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if(callback!=null) {
			callback.onDismiss();
		}
		ShareDialog.showing = false;
	}
}
