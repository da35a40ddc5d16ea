/*
 * Click listener that asks the sign activity to open its photo picker, passing the fixed arguments
 * 640 and 320.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;
import android.view.View.OnClickListener;

class ShopSignFirstCropClick implements OnClickListener {

    final ShopSignActivity activity;

    ShopSignFirstCropClick(ShopSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startPhotoPicker(640, 320);
    }

}
