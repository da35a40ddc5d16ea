/*
 * Handles taps on the share sheet's outer parent layout, closing the dialog with the animated
 * slide-down through ShareDialog.dismissAnimated.
 */
package com.jalvadex.wxd.ui.common.share;

import android.app.Dialog;
import android.view.View;

final class OutsideClickListener implements View.OnClickListener{
	final View contentView;
	final View layoutContent;
	final Dialog dialog;

	OutsideClickListener(View contentView, View layoutContent, Dialog dialog) {
		this.contentView = contentView;
		this.layoutContent = layoutContent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		ShareDialog.dismissAnimated(contentView,layoutContent,dialog);
	}
}
