/*
 * Builds the intent that opens CropImageActivity for a result. The photo list goes into the "data"
 * extra at construction, withSquareAspect adds 1:1 aspect extras, and start sets the target class
 * and launches with the given request code. One Intent object is reused throughout, so each call
 * sees the extras from earlier calls.
 */
package com.jalvadex.wxd.ui.photopicker.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jalvadex.wxd.ui.photopicker.CropImageActivity;
import com.jalvadex.wxd.ui.photopicker.utils.model.PhotoItem;

import java.io.Serializable;
import java.util.List;

public class CropIntentBuilder
{
  private Intent intent = new Intent();

  private CropIntentBuilder(List<PhotoItem> paramList)
  {
    // The list object must be Serializable at runtime, or this cast throws ClassCastException.
    this.intent.putExtra("data", (Serializable)paramList);
  }

  public static CropIntentBuilder of(List<PhotoItem> paramList)
  {
    return new CropIntentBuilder(paramList);
  }

  public Intent getIntent(Context paramContext)
  {
    this.intent.setClass(paramContext, CropImageActivity.class);
    return this.intent;
  }

  public void start(Activity paramActivity, int paramInt)
  {
    paramActivity.startActivityForResult(getIntent(paramActivity), paramInt);
  }

  public CropIntentBuilder withSquareAspect()
  {
    this.intent.putExtra("aspect_x", 1);
    this.intent.putExtra("aspect_y", 1);
    return this;
  }
}
