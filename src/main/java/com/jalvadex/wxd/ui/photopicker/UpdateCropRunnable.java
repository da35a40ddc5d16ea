/*
 * Posted by CropRectUpdater.scheduleUpdate: it builds the crop region, redraws cropView, and, when
 * exactly one highlight exists, makes that highlight the activity's selected cropRegion.
 */
package com.jalvadex.wxd.ui.photopicker;

class UpdateCropRunnable
  implements Runnable
{
  final CropRectUpdater updater;

  UpdateCropRunnable(CropRectUpdater paramCropRectUpdater)
  {
    this.updater = paramCropRectUpdater;
  }

  @Override
  public void run()
  {
    this.updater.updateCropRect();
    this.updater.activity.cropView.invalidate();
    // With zero highlights, or more than one, nothing is selected and cropRegion keeps its earlier
    // value.
    if (this.updater.activity.cropView.highlights.size() == 1)
    {
      this.updater.activity.cropRegion = this.updater.activity.cropView.highlights.get(0);
      this.updater.activity.cropRegion.setSelected(true);
    }
  }
}
