package com.jalvadex.wxd.ui.launcher;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Every callback is empty. It only gives preloading a listener to pass.
 */
class AdPreloadListener implements com.a.a.b.f.a {
  AdPreloadListener(AdTaskCallback target) {
    this.task = target;
  }

  @Override
  public void a(String imageUri, View view) {
  }

  @Override
  public void a(String imageUri, View view, Bitmap bitmap) {
  }

  @Override
  public void a(String imageUri, View view, com.a.a.b.a.b failReason) {
  }

  @Override
  public void b(String imageUri, View view) {
  }

  final AdTaskCallback task;
}
