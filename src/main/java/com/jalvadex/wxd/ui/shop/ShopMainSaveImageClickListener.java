/*
 * Saves the bitmap shown in the given ImageView through the activity's saveBitmap, then broadcasts
 * the returned Uri and confirms with a toast. The drawable must be a BitmapDrawable, or the cast
 * throws ClassCastException.
 */
package com.jalvadex.wxd.ui.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

class ShopMainSaveImageClickListener implements OnClickListener {

	final ShopMainActivity activity;

	final ImageView imageView;

	ShopMainSaveImageClickListener(ShopMainActivity activity, ImageView imageView) {
		this.activity = activity;
		this.imageView = imageView;
	}

	@Override
	public void onClick(View v) {
		final Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
		final Uri uri = activity.saveBitmap(bitmap);

		// The media scanner broadcast asks the platform to index the saved file so gallery apps
		// can list it.
		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		mediaScanIntent.setData(uri);
		activity.activity.sendBroadcast(mediaScanIntent);

		activity.showToast("保存到相册");
	}
}
