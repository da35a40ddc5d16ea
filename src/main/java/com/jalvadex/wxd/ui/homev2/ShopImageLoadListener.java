/*
 * Handles the shop logo load for the side menu. A loaded bitmap is cropped to a circle and shown
 * in the fragment's shop image view. A failed or cancelled load puts a default drawable in the
 * view's background instead.
 */
package com.jalvadex.wxd.ui.homev2;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.util.BitmapUtil;

class ShopImageLoadListener implements ImageLoadingListener {
    final HomeV2SideMenuFragment fragment;

    ShopImageLoadListener(HomeV2SideMenuFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The circle radius is half the bitmap width; for example, a 120-pixel-wide logo gets a
        // radius of 60. The result always goes to the fragment's image view, not to the view
        // argument.
        loadedImage = BitmapUtil.toCircle(loadedImage, loadedImage.getWidth() / 2);
        fragment.sidemenu_viewshop_imageView.setImageBitmap(loadedImage);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // The fallback is set as the background, not the image, so any bitmap already set is still
        // drawn over it.
        fragment.sidemenu_viewshop_imageView.setBackgroundResource(R.drawable.mine_shop);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        fragment.sidemenu_viewshop_imageView.setBackgroundResource(R.drawable.mine_shop);
    }
}
