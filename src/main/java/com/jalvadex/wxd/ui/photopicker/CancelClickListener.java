/*
 * Cancel handler for the crop screen: it removes every crop region from the crop view, releases
 * the current bitmap, and then moves on to the next image without cropping this one.
 */
package com.jalvadex.wxd.ui.photopicker;

import android.util.Log;
import android.view.View;

class CancelClickListener
  implements View.OnClickListener
{
  final CropImageActivity activity;

  CancelClickListener(CropImageActivity paramCropImageActivity)
  {
    this.activity = paramCropImageActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    Log.i("msg", "cancel");
    this.activity.cropView.highlights.clear();
    this.activity.releaseBitmap();
    this.activity.processNextImage();
  }
}
