package com.jalvadex.wxd.ui.launcher;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Used for a current ad. Both the bitmap and the failure callbacks start the countdown, so the
 * screen closes even if the image fails.
 */
class AdImageListener implements com.a.a.b.f.a {
  AdImageListener(ADActivity target) {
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
