/*
 * Runs on cropHandler's thread for CropRunnable: it centres cropView when the scale is exactly 1,
 * then counts down the latch so the waiting CropRunnable can go on.
 */
package com.jalvadex.wxd.ui.photopicker;

import java.util.concurrent.CountDownLatch;

class ScaleCheckRunnable
  implements Runnable
{
  final CropRunnable cropRunnable;
  final CountDownLatch latch;

  ScaleCheckRunnable(CropRunnable paramCropRunnable, CountDownLatch paramCountDownLatch)
  {
    this.cropRunnable = paramCropRunnable;
    this.latch = paramCountDownLatch;
  }

  @Override
  public void run()
  {
    if (this.cropRunnable.activity.cropView.getScale() == 1.0F)
      this.cropRunnable.activity.cropView.center(true, true);
    // The countdown happens even when no centring was needed; without it the await would never
    // return.
    this.latch.countDown();
  }
}
