/*
 * Receives the result of the ad-list fetch that ADActivity starts, and reaches the image loader
 * and its display options through that activity's fields. Common errors are reported as handled
 * and network errors are dropped, so on failure the old cached list stays in place.
 */
package com.jalvadex.wxd.ui.launcher;

import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.wxd.base.task.launch.FlashListCallback;
import com.jalvadex.wxd.base.task.launch.model.ADs;

import java.util.ArrayList;
import java.util.List;

/**
 * Replaces the cached ad list with the fetched one, then preloads each image whose lookup through
 * imageLoader.getDiskCache() returns null.
 */
class AdTaskCallback extends FlashListCallback {
  AdTaskCallback(ADActivity target) {
    this.activity = target;
  }

  @Override
  public void onFlashListLoaded(List<ADs> adses) {
    // Saved as a new ArrayList. An empty result still overwrites the cache, and on the next launch
    // showCachedAd then finds no ad and closes at once.
    ObjectFileStore.saveObject("ADs", new ArrayList<ADs>(adses));
    if(adses.size()>0){
        for(int i=0;i<adses.size();i++){
            String imageUrl = adses.get(i).getLogourl();
            if (this.activity.imageLoader.getDiskCache().get(imageUrl) == null) {
                this.activity.imageLoader.loadImage(imageUrl,activity.displayOptions,new AdPreloadListener(this));
            }
        }
    }
  }

  @Override
  public boolean onHandleCommonError(int code, String message) {
    return true;
  }

  @Override
  public void onNetError(Exception e) {
  }

  final ADActivity activity;
}
