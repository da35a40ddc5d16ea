/*
 * Receives the full list of shop locations: it caches a copy in the object file store under
 * "ShopLocation" plus the uin, hands the list to the activity and redraws its location views.
 */
package com.jalvadex.wxd.ui.shop;

import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.location.AllSellerAdsCallback;
import com.jalvadex.wxd.base.task.location.model.ShopLocation;

import java.util.ArrayList;
import java.util.List;

class ShopLocationLoadTask extends AllSellerAdsCallback {
   
final ShopLocationActivity activity;

   ShopLocationLoadTask( ShopLocationActivity activity ) {
      this.activity = activity;
   }

   @Override
   public void onAllLoaded( List<ShopLocation> locations, int index ) {
      // The copy makes the stored object an ArrayList, whatever List the callback passed in.
      ObjectFileStore.saveObject( "ShopLocation" + AppPrefs.getUin(), new ArrayList<ShopLocation>( locations ) );
      activity.locations = locations;
      activity.refreshLocationViews();
   }
}
