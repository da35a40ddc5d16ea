package com.jalvadex.wxd.ui.shop;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * Sets the brand button background from a loaded bitmap; the other callbacks do nothing.
 */
class ShopBrandLoadListener implements com.a.a.b.f.a {
   
final ShopEditActivity activity;

   ShopBrandLoadListener( ShopEditActivity activity ) {
      this.activity = activity;
   }

   @Override
   public void a( String imageUri, View view ) {
   }

   @SuppressWarnings ( "deprecation" )
   @Override
   public void a( String imageUri, View view, Bitmap loadedImage ) {
      // A null bitmap leaves the current background in place.
      if ( loadedImage != null ) {
         activity.shop_edit_add_brand_button.setBackgroundDrawable( new BitmapDrawable( loadedImage ) );
      }
   }

   @Override
   public void a( String imageUri, View view, com.a.a.b.a.b failReason ) {
   }

   @Override
   public void b( String imageUri, View view ) {
   }
}
