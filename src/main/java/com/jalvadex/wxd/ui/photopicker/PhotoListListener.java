/*
 * Receives a photo list for the picker, marks as checked each item already in the activity's
 * selectedPhotos, gives the list to photoAdapter, and scrolls the grid back to the top.
 */
package com.jalvadex.wxd.ui.photopicker;

import com.jalvadex.wxd.ui.photopicker.utils.model.PhotoItem;

import java.util.Iterator;
import java.util.List;

class PhotoListListener
  implements PhotoListCallback
{
  final PhotoPickerActivity activity;

  PhotoListListener(PhotoPickerActivity paramPhotoPickerActivity)
  {
    this.activity = paramPhotoPickerActivity;
  }

  @Override
  public void setPhotos(List<PhotoItem> paramList)
  {
    Iterator<PhotoItem> localIterator = paramList.iterator();
    while (localIterator.hasNext())
    {
      PhotoItem localPhotoItem = localIterator.next();
      // A match depends on how selectedPhotos.contains compares PhotoItem objects; an item that is
      // not found keeps its current checked state and is not cleared.
      if (this.activity.selectedPhotos.contains(localPhotoItem))
        localPhotoItem.setChecked(true);
    }
    this.activity.photoAdapter.setItems(paramList);
    this.activity.photoGrid.smoothScrollToPosition(0);
  }
}
