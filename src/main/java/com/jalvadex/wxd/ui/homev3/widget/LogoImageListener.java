/*
 * Handles loading of the shop logo for ShopHeaderView: a loaded bitmap is rounded and set on the
 * owner's logoView, a failure puts the default logo drawable behind it, and start and cancel
 * events are ignored.
 */
package com.jalvadex.wxd.ui.homev3.widget;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.util.BitmapUtils;

class LogoImageListener implements ImageLoadingListener {

	final ShopHeaderView owner;

	LogoImageListener(ShopHeaderView shopHeaderView) {
		owner = shopHeaderView;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Returns early on a null bitmap, because the rounding call below reads its width.
		if (loadedImage == null)
			return;
		Bitmap logoBitmap = BitmapUtils.getRoundedCornerBitmap(loadedImage, loadedImage.getWidth()/2);
		owner.logoView.setImageBitmap(logoBitmap);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// Sets the drawable as the background, so any image set on logoView earlier stays in front
		// of it.
		owner.logoView.setBackgroundResource(R.drawable.logo);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}

}
