package com.jalvadex.wxd.ui.home;

import android.graphics.Bitmap;
import android.view.View;

import com.a.a.b.f.a;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.tip.BitmapUtils;

class LogoImageListener implements a {
    final ShopLoadCallback callback;

    LogoImageListener(ShopLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(String s, View view) {

    }

    @Override
    public void a(String s, View view, Bitmap loadedImage) {
        // corner radius of half the width gives a round logo
        Bitmap roundBitmap = BitmapUtils.toRoundCorner(loadedImage, loadedImage.getWidth() / 2);
        // The radius comes from the width only. A bitmap 120 pixels wide gets radius 60, and it is
        // a full circle only when it is also 120 high.
        callback.fragment.index_shop_logo_imageView.setImageBitmap(roundBitmap);
    }

    @Override
    public void a(String s, View view, com.a.a.b.a.b failReason) {
        // The default logo is set as the background, so any bitmap already on the view is still
        // drawn over it.
        callback.fragment.index_shop_logo_imageView.setBackgroundResource(R.drawable.index_shop_logo_img);
    }

    @Override
    public void b(String s, View view) {

    }
}
