/*
 * Location callback for the location edit screen. On success it looks up the address at that
 * longitude and latitude, with ReverseGeocodeCallback taking the result; on success or failure it
 * releases the helper.
 */
package com.jalvadex.wxd.ui.shop;

import com.jalvadex.wxd.base.task.location.GetSellerAdsByLonLatTask;
import com.jalvadex.wxd.ui.location.LocationCallback;
import com.jalvadex.wxd.ui.location.LocationHelper;
import com.tencent.map.geolocation.TencentLocation;

class ShopLocateCallback implements LocationCallback {
   
final ShopLocationEditActivity activity;
   final LocationHelper                    listener;

   ShopLocateCallback( ShopLocationEditActivity activity, LocationHelper listener ) {
      this.activity = activity;
      this.listener = listener;
   }

   @Override
   public void onLocationSuccess( TencentLocation tencentLocation ) {
      // The lookup is skipped once the activity is destroyed, because its result would be written
      // into that activity's views. The helper is released either way.
      if ( !activity.isActivityDestroyed() ) {
         new GetSellerAdsByLonLatTask( activity.activity, tencentLocation.getLongitude(), tencentLocation.getLatitude() ).execute( new ReverseGeocodeCallback( this ) );
      }
      listener.release();
   }

   @Override
   public void onLocationFail() {
      listener.release();
   }
}
