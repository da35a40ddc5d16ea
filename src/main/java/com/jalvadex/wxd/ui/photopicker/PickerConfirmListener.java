/*
 * Click handler that forwards every click to the picker activity's perform_photo_preview_button
 * method, whichever view was clicked.
 */
package com.jalvadex.wxd.ui.photopicker;

import android.view.View;

final class PickerConfirmListener
  implements View.OnClickListener
{
  final PhotoPickerActivity activity;

  PickerConfirmListener(PhotoPickerActivity paramPhotoPickerActivity)
  {
    this.activity = paramPhotoPickerActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.perform_photo_preview_button();
  }
}
