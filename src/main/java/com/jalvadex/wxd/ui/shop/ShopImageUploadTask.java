/*
 * Handles a finished shop image upload. It reads the activity's uploadTask tag to choose between
 * logoUrl and signsUrl, stores the returned URL there, shows the file on the matching button and
 * clears the tag.
 */
package com.jalvadex.wxd.ui.shop;

import java.io.File;

import com.jalvadex.wxd.base.task.shop.ShopImageTask;

class ShopImageUploadTask extends ShopImageTask {
   
final ShopEditActivity activity;
   final File                   file;

   ShopImageUploadTask( ShopEditActivity activity, File file ) {
      this.activity = activity;
      this.file = file;
   }

   @Override
   public void onImageUploaded( String response ) {
      // If no tag is set, nothing is stored or shown, but the success toast still appears.
      if ( activity.uploadTask == ShopImageType.LOGO ) {
         // set logo
         activity.logoUrl = response;
         // display on widget
         activity.showImageOnButton( file, activity.shop_edit_add_logo_button );
         // clear tag
         activity.uploadTask = null;
      } else if ( activity.uploadTask == ShopImageType.BRAND ) {
         // set brand
         activity.signsUrl = response;
         // display on widget
         activity.showImageOnButton( file, activity.shop_edit_add_brand_button );
         // clear tag
         activity.uploadTask = null;
      }
      activity.showToast( "图片上传成功" );
   }
}
