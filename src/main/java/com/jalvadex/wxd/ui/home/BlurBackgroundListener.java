package com.jalvadex.wxd.ui.home;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;

import com.a.a.b.f.a;
import com.jalvadex.wxd.ui.home.blur.BlurUtils;

/**
 * Of the four callbacks only the one receiving a Bitmap acts. It sets a radius-40 blurred copy as
 * the layout background and skips null bitmaps and API levels below 11.
 */
class BlurBackgroundListener implements a {
    final ShopLoadCallback owner;

    BlurBackgroundListener(ShopLoadCallback owner) {
        this.owner = owner;
    }

    @Override // com.a.a.b.f.a
    public void a(String str, View view) {
    }

    @Override // com.a.a.b.f.a
    public void a(String str, View view, com.a.a.b.a.b failReason) {
    }

    @Override // com.a.a.b.f.a
    public void a(String str, View view, Bitmap bitmap) {
        if (bitmap != null && Build.VERSION.SDK_INT >= 11) {
            this.owner.fragment.index_blur_RelativeLayout.setBackgroundDrawable(new BitmapDrawable(BlurUtils.blur(this.owner.fragment.activity, bitmap, 40)));
        }
    }

    @Override // com.a.a.b.f.a
    public void b(String str, View view) {
    }
}
