/*
 * Passed to loadImage when AdTaskCallback preloads ad images. All four events are ignored, because
 * the load itself, run with disk-cached display options, fills the cache that later displays read.
 * The task field keeps a reference to that callback.
 */
package com.jalvadex.wxd.ui.launcher;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class AdPreloadListener implements ImageLoadingListener {
  AdPreloadListener(AdTaskCallback target) {
    this.task = target;
  }

  @Override
  public void onLoadingStarted(String imageUri, View view) {
  }

  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
  }

  @Override
  public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
  }

  @Override
  public void onLoadingCancelled(String imageUri, View view) {
  }

  final AdTaskCallback task;
}
