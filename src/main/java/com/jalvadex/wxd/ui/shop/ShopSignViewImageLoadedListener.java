package com.jalvadex.wxd.ui.shop;

import android.graphics.Bitmap;
import android.view.View;

class ShopSignViewImageLoadedListener implements com.a.a.b.f.a {

    final ShopSignViewActivity activity;
    final int index;

    ShopSignViewImageLoadedListener(ShopSignViewActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void a(String arg0, View arg1, Bitmap arg2) {
        // Only a finished load sets the flag; ShopSignViewSaveRunnable skips the current page
        // until then.
        activity.loadedFlags[index] = true;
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
