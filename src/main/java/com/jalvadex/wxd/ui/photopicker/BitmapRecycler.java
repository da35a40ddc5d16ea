/*
 * Bitmap callback that frees each bitmap it receives by recycling it and then requesting garbage
 * collection; a recycled bitmap cannot be drawn or read afterwards.
 */
package com.jalvadex.wxd.ui.photopicker;

import android.graphics.Bitmap;

import com.jalvadex.wxd.ui.photopicker.crop.BitmapCallback;

class BitmapRecycler
  implements BitmapCallback
{
  final CropImageActivity activity;

  BitmapRecycler(CropImageActivity paramCropImageActivity)
  {
    this.activity = paramCropImageActivity;
  }

  @Override
  public void onBitmap(Bitmap paramBitmap)
  {
    paramBitmap.recycle();
    System.gc();
  }
}
