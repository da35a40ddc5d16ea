package com.jalvadex.wxd.ui.shop;

import android.graphics.Bitmap;
import android.view.View;

class ShopSignImageLoadedListener implements com.a.a.b.f.a {

    final ShopSignActivity activity;
    final int index;

    ShopSignImageLoadedListener(ShopSignActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void a(String arg0, View arg1, Bitmap arg2) {
        // Marks this slot viewable; ShopSignImageClick ignores taps until its flag is set.
        activity.checkedFlags[index] = true;
    }

    @Override
    public void a(String arg0, View arg1, com.a.a.b.a.b arg2) {
    }

    @Override
    public void a(String arg0, View arg1) {
    }

    @Override
    public void b(String arg0, View arg1) {
    }

}
