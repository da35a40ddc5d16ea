/*
 * Toast-dismiss callback that closes the name edit activity once the success message goes away.
 */
package com.jalvadex.wxd.ui.shop;

import com.jalvadex.base.ui.toast.ToastDismissCallback;

class ShopNameDismissListener implements ToastDismissCallback {
   
final ShopNameSaveTask owner;

   ShopNameDismissListener( ShopNameSaveTask owner ) {
      this.owner = owner;
   }

   @Override
   public void onDismiss() {
      owner.activity.finish();
   }
}
