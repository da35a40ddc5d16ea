/*
 * Handles clicks on the share sheet's cancel button by running the same slide-down and fade-out as
 * an outside tap, through ShareDialog.dismissAnimated.
 */
package com.jalvadex.wxd.ui.common.share;

import android.app.Dialog;
import android.view.View;

final class ButtonClickListener implements View.OnClickListener{
	final View contentView;
	final View layoutContent;
	final Dialog dialog;

	ButtonClickListener(View contentView, View layoutContent, Dialog dialog) {
		this.contentView = contentView;
		this.layoutContent = layoutContent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		ShareDialog.dismissAnimated(contentView,layoutContent,dialog);
	}
}
