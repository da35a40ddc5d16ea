/*
 * Dismisses the result dialog when its outer frame is tapped. The dismissal then fires
 * RestartPreviewOnDismissListener, which resumes scanning.
 */
package com.jalvadex.wxd.ui.common;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
	final CaptureActivity activity;
	final Dialog dialog;

	DismissDialogClickListener(CaptureActivity captureActivity, Dialog dialog) {
		this.activity = captureActivity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
