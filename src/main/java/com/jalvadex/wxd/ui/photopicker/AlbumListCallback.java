/*
 * Callback contract through which a loader hands back a list of albums.
 */
package com.jalvadex.wxd.ui.photopicker;

import com.jalvadex.wxd.ui.photopicker.utils.model.Album;

import java.util.List;

public abstract interface AlbumListCallback
{
  public abstract void setAlbums(List<Album> paramList);
}
