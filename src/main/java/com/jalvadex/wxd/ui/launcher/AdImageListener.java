/*
 * Listener for the image of a timed ad whose window holds the current time. A finished load and a
 * failed load both start ADActivity's 3000 ms close timer. Start and cancel events do nothing, so
 * a cancelled load leaves the screen open until it is tapped or skipped.
 */
package com.jalvadex.wxd.ui.launcher;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class AdImageListener implements ImageLoadingListener {
  AdImageListener(ADActivity target) {
    this.activity = target;
  }

  @Override
  public void onLoadingStarted(String imageUri, View view) {
  }

  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
    this.activity.startCountdown();
  }

  @Override
  public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    this.activity.startCountdown();
  }

  @Override
  public void onLoadingCancelled(String imageUri, View view) {
  }

  final ADActivity activity;
}
