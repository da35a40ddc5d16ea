/*
 * Image-loader listener that sets a loaded brand image as the brand button's background. Start,
 * failure and cancel are ignored, so the button keeps its current look.
 */
package com.jalvadex.wxd.ui.shop;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ShopBrandLoadListener implements ImageLoadingListener {
   
final ShopEditActivity activity;

   ShopBrandLoadListener( ShopEditActivity activity ) {
      this.activity = activity;
   }

   @Override
   public void onLoadingStarted( String imageUri, View view ) {
   }

   /**
    * Both setBackgroundDrawable and the one-argument BitmapDrawable constructor are deprecated,
    * which is why the warning is suppressed.
    */
   @SuppressWarnings ( "deprecation" )
   @Override
   public void onLoadingComplete( String imageUri, View view, Bitmap loadedImage ) {
      // A completed load with a null bitmap also leaves the background unchanged.
      if ( loadedImage != null ) {
         activity.shop_edit_add_brand_button.setBackgroundDrawable( new BitmapDrawable( loadedImage ) );
      }
   }

   @Override
   public void onLoadingFailed( String imageUri, View view, FailReason failReason ) {
   }

   @Override
   public void onLoadingCancelled( String imageUri, View view ) {
   }
}
