/*
 * Handler in which every message, whatever its content, makes the crop activity process its next
 * image; NextCropRunnable sends empty messages here to advance.
 */
package com.jalvadex.wxd.ui.photopicker;

import android.os.Handler;
import android.os.Message;

class CropHandler extends Handler
{
  final CropImageActivity activity;

  CropHandler(CropImageActivity paramCropImageActivity)
  {
    this.activity = paramCropImageActivity;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    this.activity.processNextImage();
    super.handleMessage(paramMessage);
  }
}
