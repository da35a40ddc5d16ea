/*
 * Listener for the image of a default ad, one whose start and end times are both 0. Both a
 * finished load and a failed load start ADActivity's 3000 ms close timer, so a broken image still
 * lets the screen close. Start and cancel events do nothing, so a cancelled load starts no timer.
 */
package com.jalvadex.wxd.ui.launcher;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class AdFallbackImageListener implements ImageLoadingListener {
  AdFallbackImageListener(ADActivity target) {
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
