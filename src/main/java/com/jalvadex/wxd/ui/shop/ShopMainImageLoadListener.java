/*
 * Image-loader listener that rounds the corners of a finished bitmap and places the result in the
 * fragment's shop_id_imageView. Only completion does anything: started, failed and cancelled loads
 * are ignored, so after a failed load the view keeps whatever it showed before.
 */
package com.jalvadex.wxd.ui.shop;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import com.jalvadex.wxd.base.bitmap.BitmapUtils;

//给招牌设置ImageListener
class ShopMainImageLoadListener implements ImageLoadingListener {
	
	final ShopMainFragment fragment;

	ShopMainImageLoadListener(ShopMainFragment fragment) {
		this.fragment = fragment;
		
	}

	@Override
	public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
		// The corner radius is half the loaded bitmap's width, so a 200-pixel-wide image gets
		// radius 100; the bitmap must be non-null because its width is read here.
		Bitmap bitmap = BitmapUtils.toRoundCorner(arg2, arg2.getWidth() / 2);
		fragment.shop_id_imageView.setImageBitmap(bitmap);
		
	}

	@Override
	public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
	}

	@Override
	public void onLoadingStarted(String arg0, View arg1) {
	}

	@Override
	public void onLoadingCancelled(String arg0, View arg1) {
	}

}
