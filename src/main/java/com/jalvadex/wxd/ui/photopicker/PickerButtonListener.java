/*
 * Click handler that forwards every click to the picker activity's perform_galary_button method
 * and does nothing else.
 */
package com.jalvadex.wxd.ui.photopicker;

import android.view.View;

final class PickerButtonListener
  implements View.OnClickListener
{
  final PhotoPickerActivity activity;

  PickerButtonListener(PhotoPickerActivity paramPhotoPickerActivity)
  {
    this.activity = paramPhotoPickerActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.perform_galary_button();
  }
}
