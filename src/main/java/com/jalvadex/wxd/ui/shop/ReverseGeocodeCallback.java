/*
 * Fills the location form from the lookup that ShopLocateCallback starts. The address field gets
 * the address text, the activity's location gets the region, city and province names and ids, and
 * the region field shows the three names joined.
 */
package com.jalvadex.wxd.ui.shop;

import com.jalvadex.wxd.base.task.location.LonLatCallback;
import com.jalvadex.wxd.base.task.location.model.ShopLocationDescribtion;

class ReverseGeocodeCallback extends LonLatCallback {
   
final ShopLocateCallback owner;

   ReverseGeocodeCallback( ShopLocateCallback owner ) {
      this.owner = owner;
   }

   @Override
   public void onLocationLoaded( ShopLocationDescribtion describtion ) {
      owner.activity.shop_edit_address_editText.setText( describtion.getAddressinfo() );

      owner.activity.location.setRegion( describtion.getRegion() );
      owner.activity.location.setRegionid( describtion.getRegionid() );
      owner.activity.location.setCity( describtion.getCity() );
      owner.activity.location.setCityid( describtion.getCityid() );
      owner.activity.location.setProvince( describtion.getProvince() );
      owner.activity.location.setProvinceid( describtion.getProvinceid() );
      // The names are joined with no separators, province first: province "A", city "B" and region
      // "C" show as "ABC".
      owner.activity.shop_edit_region_editText.setText( describtion.getProvince() + describtion.getCity() + describtion.getRegion() );
   }
}
