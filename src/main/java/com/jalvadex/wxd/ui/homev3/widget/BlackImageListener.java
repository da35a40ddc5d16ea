/*
 * Handles image-load events for a StatusItemView, putting the loaded bitmap into the owner's
 * imageView and resizing that view to a fixed 36dp width at the image's aspect ratio; on failure
 * or cancel it shows the owner's placeholder instead.
 */
package com.jalvadex.wxd.ui.homev3.widget;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import com.jalvadex.base.util.DensityUtil;

class BlackImageListener implements ImageLoadingListener {
	final StatusItemView owner;

	BlackImageListener(StatusItemView statusItemView) {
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
		// Height keeps the source aspect ratio, using integer division. For example, if dip2px
		// returns 72 and the image is 200x100, the height is 72*100/200 = 36.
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
