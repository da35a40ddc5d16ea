package com.jalvadex.wxd.ui.launcher;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Used for a fallback ad. It behaves like AdImageListener: success and failure both start the
 * countdown.
 */
class AdFallbackImageListener implements com.a.a.b.f.a {
  AdFallbackImageListener(ADActivity target) {
    this.activity = target;
  }

  @Override
  public void a(String imageUri, View view) {
  }

  @Override
  public void a(String imageUri, View view, Bitmap bitmap) {
    this.activity.startCountdown();
  }

  @Override
  public void a(String imageUri, View view, com.a.a.b.a.b failReason) {
    this.activity.startCountdown();
  }

  @Override
  public void b(String imageUri, View view) {
  }

  final ADActivity activity;
}
