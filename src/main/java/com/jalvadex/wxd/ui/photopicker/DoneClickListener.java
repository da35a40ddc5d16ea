/*
 * Done handler for the crop screen that calls the activity's performCrop on each click.
 */
package com.jalvadex.wxd.ui.photopicker;

import android.view.View;

class DoneClickListener
  implements View.OnClickListener
{
  final CropImageActivity activity;

  DoneClickListener(CropImageActivity paramCropImageActivity)
  {
    this.activity = paramCropImageActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.performCrop();
  }
}
