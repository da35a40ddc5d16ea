package com.jalvadex.wxd.ui.photopicker;

import java.util.concurrent.CountDownLatch;

class CropRunnable
  implements Runnable
{
  final CropImageActivity activity;

  CropRunnable(CropImageActivity paramCropImageActivity)
  {
    this.activity = paramCropImageActivity;
  }

  @Override
  public void run()
  {
    // wait until the view has been centred on the UI thread
    CountDownLatch localCountDownLatch = new CountDownLatch(1);
    this.activity.cropHandler.post(new ScaleCheckRunnable(this, localCountDownLatch));
    try
    {
      // This must not run on cropHandler's thread, because await would block the very thread that has
      // to count the latch down.
      localCountDownLatch.await();
    }
    catch (InterruptedException localInterruptedException)
    {
      // run cannot throw checked exceptions, so the interruption is rethrown unchecked.
      throw new RuntimeException(localInterruptedException);
    }
    // The crop region is added only after centring has finished.
    new CropRectUpdater(this.activity).scheduleUpdate();
  }
}
