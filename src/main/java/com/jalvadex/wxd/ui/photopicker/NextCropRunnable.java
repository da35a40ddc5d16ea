/*
 * Runs after a crop finishes: it resets cropView, recycles the bitmap it was given, and then
 * either messages cropHandler to process the next photo or returns the result.
 */
package com.jalvadex.wxd.ui.photopicker;

import android.graphics.Bitmap;

class NextCropRunnable
  implements Runnable
{
  final CropImageActivity activity;
  final Bitmap bitmap;

  NextCropRunnable(CropImageActivity paramCropImageActivity, Bitmap paramBitmap)
  {
    this.activity = paramCropImageActivity;
    this.bitmap = paramBitmap;
  }

  @Override
  public void run()
  {
    this.activity.cropView.reset();
    this.bitmap.recycle();
    // More photos remain while currentIndex < size-1; with 3 photos, indices 0 and 1 continue and
    // index 2 returns the result.
    if (this.activity.currentIndex < -1 + this.activity.photos.size())
    {
      this.activity.cropHandler.obtainMessage().sendToTarget();
      return;
    }
    this.activity.returnResult();
  }
}
