/*
 * Runnable that, when run, configures the held LocationHelper and starts a location request
 * through it.
 */
package com.jalvadex.wxd.ui.shop;

import com.jalvadex.wxd.ui.location.LocationHelper;

class LocationResultRunnable implements Runnable {
   
final ShopLocationEditActivity activity;
   final LocationHelper                    listener;

   LocationResultRunnable( ShopLocationEditActivity activity, LocationHelper listener ) {
      this.activity = activity;
      this.listener = listener;
   }

   @Override
   public void run() {
      listener.configure().startLocation();
   }
}
