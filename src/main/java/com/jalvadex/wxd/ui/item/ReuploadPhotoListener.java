package com.jalvadex.wxd.ui.item;

import android.view.View;

import com.jalvadex.wxd.ui.item.adapter.ImageAdapter;
import com.jalvadex.wxd.ui.item.cache.ImageItem;

/**
 * Photo menu button of the PC item editor: uploads a failed photo again.
 */
class ReuploadPhotoListener implements View.OnClickListener {

	final EditPCItemActivity activity;
	final ImageItem item;

	ReuploadPhotoListener(EditPCItemActivity activity, ImageItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		item.status = 1;
		item.uploading = false;
		activity.uploadPhoto(item);
		((ImageAdapter) activity.gridView.getAdapter()).notifyDataSetChanged();
		activity.dialog.dismiss();
	}
}
