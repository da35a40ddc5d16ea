/*
 * Runnable that sets the crop activity's saving flag back to false when it runs.
 */
package com.jalvadex.wxd.ui.photopicker;

class ResetBusyRunnable
  implements Runnable
{
  final CropImageActivity activity;

  ResetBusyRunnable(CropImageActivity paramCropImageActivity)
  {
    this.activity = paramCropImageActivity;
  }

  @Override
  public void run()
  {
    this.activity.saving = false;
  }
}
