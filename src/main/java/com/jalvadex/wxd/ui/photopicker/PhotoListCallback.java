/*
 * Callback contract through which a loader hands back a list of photo items.
 */
package com.jalvadex.wxd.ui.photopicker;

import com.jalvadex.wxd.ui.photopicker.utils.model.PhotoItem;

import java.util.List;

public abstract interface PhotoListCallback
{
  public abstract void setPhotos(List<PhotoItem> paramList);
}
