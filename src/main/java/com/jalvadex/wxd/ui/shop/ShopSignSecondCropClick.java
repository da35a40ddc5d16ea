/*
 * Click listener that calls the sign activity's startPicker, rather than its photo picker, with
 * the fixed arguments 640 and 320.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;
import android.view.View.OnClickListener;

class ShopSignSecondCropClick implements OnClickListener {

    final ShopSignActivity activity;

    ShopSignSecondCropClick(ShopSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startPicker(640, 320);
    }

}
