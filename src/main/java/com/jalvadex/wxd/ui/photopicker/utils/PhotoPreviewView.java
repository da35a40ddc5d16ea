/*
 * Shows one photo in a frame with a progress spinner. setPhoto makes the spinner visible and
 * starts loading the photo's path as a file uri into the image view. The spinner is hidden once
 * loading completes or fails.
 */
package com.jalvadex.wxd.ui.photopicker.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.photopicker.utils.model.PhotoItem;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 预览一张照片，加载时显示进度圈
 */
public class PhotoPreviewView extends FrameLayout {

    private final ImageView imageView;
    private final ProgressBar progressBar;

    public PhotoPreviewView(Context context) {
        super(context);
        // Inflates the preview layout straight into this frame, so the image view and spinner are
        // looked up as its children.
        LayoutInflater.from(context).inflate(R.layout.view_photo_preview, this, true);
        imageView = (ImageView) findViewById(R.id.iv_content_vpp);
        progressBar = (ProgressBar) findViewById(R.id.pb_loading_vpp);
    }

    public void setPhoto(PhotoItem photo) {
        // Shown again on every call, so a reused preview shows progress for the new photo.
        progressBar.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().displayImage("file://" + photo.getPath(), imageView, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
