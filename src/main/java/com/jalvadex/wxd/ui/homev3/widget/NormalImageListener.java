/*
 * Handles image-load events for a StatusItemView, setting the loaded bitmap unchanged on the
 * owner's imageView and sizing that view to a 36dp width at the image's aspect ratio; on failure
 * or cancel it sets the owner's placeholder as background.
 */
package com.jalvadex.wxd.ui.homev3.widget;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import com.jalvadex.base.util.DensityUtil;

class NormalImageListener implements ImageLoadingListener {
	final StatusItemView owner;

	NormalImageListener(StatusItemView statusItemView) {
		owner = statusItemView;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		this.owner.imageView.setImageBitmap(loadedImage);
		ViewGroup.LayoutParams params = this.owner.imageView.getLayoutParams();
		params.width = DensityUtil.dip2px(this.owner.activity, 36.0F);
		// Integer division keeps the aspect ratio: for example, with a width of 72px and a 100x150
		// image, the height is 72*150/100 = 108.
		params.height = params.width * loadedImage.getHeight() / loadedImage.getWidth();
		this.owner.imageView.setLayoutParams(params);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		this.owner.imageView.setBackgroundResource(this.owner.placeholderRes);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		this.owner.imageView.setBackgroundResource(this.owner.placeholderRes);
	}
}
