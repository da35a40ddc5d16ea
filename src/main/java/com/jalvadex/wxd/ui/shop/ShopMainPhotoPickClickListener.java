/*
 * Opens a two-button chooser for picking a gallery image or taking a photo. Each button's listener
 * gets this object, so it can reach the activity later.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;
import android.view.View.OnClickListener;

import com.jalvadex.wxd.ui.base.dialog.Dialogs;

class ShopMainPhotoPickClickListener implements OnClickListener {

	final ShopMainActivity activity;

	ShopMainPhotoPickClickListener(ShopMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.primaryButton = Dialogs.createButton(activity.activity, "从相册选择一张图片", new ShopMainPickImageClickListener(this));
		activity.secondaryButton = Dialogs.createButton(activity.activity, "拍摄一张图片", new ShopMainTakePhotoClickListener(this));
		// The buttons and the dialog are stored on the activity, so other code there can reach
		// them after this method returns.
		activity.dialog = Dialogs.showDialogWithButtons(activity.activity, activity.primaryButton, activity.secondaryButton);
	}
}
