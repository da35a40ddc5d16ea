/*
 * Stores a location fix on the note editor as scaled coordinates plus a city code, then posts
 * message 100. A failed lookup posts message 100 without setting any coordinates.
 */
package com.jalvadex.wxd.ui.findmore;

import com.jalvadex.wxd.ui.location.LocationCallback;
import com.tencent.map.geolocation.TencentLocation;

class NoteLocationCallback
  implements LocationCallback
{
  final NoteEditorActivity activity;
  
  NoteLocationCallback(NoteEditorActivity nActivity)
  {
    this.activity = nActivity;
  }
  
  @Override
  public void onLocationSuccess(TencentLocation location)
  {
    if (location != null)
    {
      // Degrees are multiplied by a million before formatNumber, so 116.397128 becomes about
      // 116397128.0.
      this.activity.longitude = this.activity.formatNumber(location.getLongitude() * Math.pow(10.0D, 6.0D));
      this.activity.latitude = this.activity.formatNumber(location.getLatitude() * Math.pow(10.0D, 6.0D));
      this.activity.cityCode = location.getCityCode();
      
      this.activity.handler.sendEmptyMessage(100);
    }
    this.activity.locationHelper.stopLocation();
  }
  
  @Override
  public void onLocationFail()
  {
    this.activity.handler.sendEmptyMessage(100);
  }
}
