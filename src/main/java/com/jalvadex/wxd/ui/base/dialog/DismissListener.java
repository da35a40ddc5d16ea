/*
 * Closes the given dialog on click, and does nothing if it is no longer showing.
 */
package com.jalvadex.wxd.ui.base.dialog;

import android.app.AlertDialog;
import android.view.View;

final class DismissListener implements View.OnClickListener {

	final AlertDialog dialog;

	DismissListener(AlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
