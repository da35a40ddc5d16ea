/*
 * Shares the shop. The bitmap shown in the ImageView is saved to a file through saveBitmap and
 * opened in ShareDialog with the shop name, an empty text, the shop URL and five platforms. The
 * dialog given to the constructor is then dismissed. ShopMainShareCallback reports the outcome and
 * reopens the QR dialog once sharing closes.
 */
package com.jalvadex.wxd.ui.shop;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.jalvadex.wxd.ui.common.share.ShareDialog;
import com.jalvadex.wxd.ui.common.share.model.ShareBuilder;
import com.jalvadex.wxd.ui.common.share.model.SharePlatform;

import java.io.File;

class ShopMainShareShopClickListener implements OnClickListener {

	final ShopMainActivity activity;

	final ImageView imageView;

	final Dialog dialog;

	ShopMainShareShopClickListener(ShopMainActivity activity, ImageView imageView, Dialog dialog) {
		this.activity = activity;
		this.imageView = imageView;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The drawable must be a BitmapDrawable or this cast throws.
		final Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
		final Uri uri = activity.saveBitmap(bitmap);

		String shopName = "拍拍小店：" + activity.shop.getShopname();
		String content = "";
		String shopURL = activity.shop.getShopurl();

		ShareBuilder builder = new ShareBuilder(shopName, content, shopURL);

		// The share image is the file at the saved Uri's path.
		ShareDialog.show(activity.activity, builder.imageFile(new File(uri.getPath()))
				.platforms(new SharePlatform[] { SharePlatform.Wechat, SharePlatform.WechatMoments, SharePlatform.QQ, SharePlatform.QZone, SharePlatform.SinaWeibo })
				.getParams(), new ShopMainShareCallback(this));

		dialog.dismiss();
	}
}
