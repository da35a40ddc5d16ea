package com.jalvadex.wxd.ui.msgcenter.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.a.a.b.a.b;

/**
 * Only the overload that receives the loaded bitmap acts; the other callbacks are empty.
 */
class ImageLoadListener implements com.a.a.b.f.a {
    final MsgListAdapter adapter;
    final ViewHolder holder;

    ImageLoadListener(MsgListAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void a(String imageUri, View view) {
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        // Writes to the icon of the holder captured when the load started.
        holder.iconView.setImageBitmap(loadedImage);
    }

    @Override
    public void a(String imageUri, View view, b failReason) {
    }

    @Override
    public void b(String imageUri, View view) {
    }
}
