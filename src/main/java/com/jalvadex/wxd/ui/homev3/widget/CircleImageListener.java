/*
 * Handles image-load events for a StatusItemView, showing a rounded copy of the loaded bitmap in
 * the owner's imageView and sizing the view to a 36dp width at the image's aspect ratio; on
 * failure or cancel it shows the owner's placeholder as background.
 */
package com.jalvadex.wxd.ui.homev3.widget;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import com.jalvadex.base.util.DensityUtil;
import com.jalvadex.wxd.base.util.BitmapUtils;

class CircleImageListener implements ImageLoadingListener {
	final StatusItemView owner;

	CircleImageListener(StatusItemView statusItemView) {
		owner = statusItemView;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Passes half the bitmap width as the corner radius to BitmapUtils.getRoundedCornerBitmap,
		// and the view shows that returned copy rather than loadedImage.
		Bitmap bitmap = BitmapUtils.getRoundedCornerBitmap(loadedImage, loadedImage.getWidth()/2);
		this.owner.imageView.setImageBitmap(bitmap);
		ViewGroup.LayoutParams params = this.owner.imageView.getLayoutParams();
		params.width = DensityUtil.dip2px(this.owner.activity, 36.0F);
		// The size comes from the original loadedImage dimensions, not the rounded copy, so a
		// 200x100 image with a 72px width gives a height of 36.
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
