/*
 * Builds the first crop region for the activity's current bitmap and adds it to cropView as a
 * highlight. The region is as large as the shorter side allows, shaped by aspectX:aspectY when
 * both are non-zero, and centred in the image. scheduleUpdate posts UpdateCropRunnable to
 * cropHandler, which calls updateCropRect on that handler's thread and then selects the region.
 */
package com.jalvadex.wxd.ui.photopicker;

import android.graphics.Rect;
import android.graphics.RectF;

import com.jalvadex.wxd.ui.photopicker.crop.CropRegion;

class CropRectUpdater
{
  final CropImageActivity activity;

  CropRectUpdater(CropImageActivity paramCropImageActivity)
  {
    this.activity = paramCropImageActivity;
  }

  // adds a centred crop region that follows the requested aspect ratio
  final void updateCropRect()
  {
    // Without a bitmap, no region is added.
    if (this.activity.cropBitmap != null)
    {
      CropRegion localCropRegion = new CropRegion(this.activity.cropView);
      int i = this.activity.cropBitmap.getWidth();
      int j = this.activity.cropBitmap.getHeight();
      Rect localRect1 = new Rect(0, 0, i, j);
      int k = Math.min(i, j);
      int m;
      int n;
      // n is the region width and m its height; for an 800x600 bitmap, k=600, so aspect 4:3 gives
      // m=3*600/4=450 and n=600, aspect 3:4 gives n=450 and m=600, and no aspect gives a 600x600
      // square.
      if ((this.activity.aspectX != 0) && (this.activity.aspectY != 0))
      {
        if (this.activity.aspectX > this.activity.aspectY)
        {
          m = this.activity.aspectY * k / this.activity.aspectX;
          n = k;
        }
        else
        {
          n = this.activity.aspectX * k / this.activity.aspectY;
          m = k;
        }
      }
      else
      {
        n = k;
        m = k;
      }
      // Centres the region; an 800x600 image with a 600x450 region gives left=(800-600)/2=100 and
      // top=(600-450)/2=75.
      int i1 = (i - n) / 2;
      int i2 = (j - m) / 2;
      RectF localRectF = new RectF(i1, i2, i1 + n, i2 + m);
      int i3 = this.activity.aspectX;
      // The flag passed to setup is true only when both aspect values are non-zero.
      boolean bool = false;
      if (i3 != 0)
      {
        int i4 = this.activity.aspectY;
        bool = false;
        if (i4 != 0)
          bool = true;
      }
      localCropRegion.setup(this.activity.cropView.getUnrotatedMatrix(), localRect1, localRectF, bool);
      this.activity.cropView.addHighlight(localCropRegion);
    }
  }

  public void scheduleUpdate()
  {
    // Posted so the region is built on cropHandler's thread.
    this.activity.cropHandler.post(new UpdateCropRunnable(this));
  }
}
