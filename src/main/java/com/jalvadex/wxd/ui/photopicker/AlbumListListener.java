/*
 * Forwards each album list delivered through AlbumListCallback straight to the picker activity's
 * albumAdapter via setItems, so the adapter shows exactly the list the loader produced.
 */
package com.jalvadex.wxd.ui.photopicker;

import com.jalvadex.wxd.ui.photopicker.utils.model.Album;

import java.util.List;

class AlbumListListener
  implements AlbumListCallback
{
  final PhotoPickerActivity activity;

  AlbumListListener(PhotoPickerActivity paramPhotoPickerActivity)
  {
    this.activity = paramPhotoPickerActivity;
  }

  @Override
  public void setAlbums(List<Album> paramList)
  {
    this.activity.albumAdapter.setItems(paramList);
  }
}
