package com.jalvadex.wxd.ui.homev3.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.home.blur.BlurUtils;

/**
 * Header background callbacks. The shop's signs image, blurred, becomes the root view's
 * background.
 */
class SignsImageListener implements ImageLoadingListener {

	final ShopHeaderView owner;

	SignsImageListener(ShopHeaderView shopHeaderView) {
		owner = shopHeaderView;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// A null bitmap leaves the current background.
		if (loadedImage == null)
			return;
		Bitmap signsBitmap = BlurUtils.blur(owner.activity, loadedImage, 40);
		owner.rootView.setBackgroundDrawable(new BitmapDrawable(signsBitmap));
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// With a failReason, falls back to the default shop image so the header keeps a
		// background.
		owner.rootView.setBackgroundResource(R.drawable.img_default_shopimage);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

}
