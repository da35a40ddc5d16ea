/*
 * When the result dialog closes, restarts the camera preview at once if no intent source is set
 * and a result is still recorded, so scanning resumes.
 */
package com.jalvadex.wxd.ui.common;

import android.content.DialogInterface;

import com.google.zxing.client.IntentSource;

final class RestartPreviewOnDismissListener implements DialogInterface.OnDismissListener {
	final CaptureActivity activity;

	RestartPreviewOnDismissListener(CaptureActivity captureActivity) {
		this.activity = captureActivity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (activity.intentSource == IntentSource.NONE && activity.lastResult != null) {
			activity.restartPreviewDelayed(0L);
		}
	}
}
