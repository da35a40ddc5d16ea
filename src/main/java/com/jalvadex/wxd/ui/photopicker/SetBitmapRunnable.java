package com.jalvadex.wxd.ui.photopicker;

import android.graphics.Bitmap;

/**
 * Wraps writeBitmap for one bitmap so it can be posted and run later.
 */
class SetBitmapRunnable
  implements Runnable
{
  final CropImageActivity activity;
  final Bitmap bitmap;

  SetBitmapRunnable(CropImageActivity paramCropImageActivity, Bitmap paramBitmap)
  {
    this.activity = paramCropImageActivity;
    this.bitmap = paramBitmap;
  }

  @Override
  public void run()
  {
    this.activity.writeBitmap(this.bitmap);
  }
}
