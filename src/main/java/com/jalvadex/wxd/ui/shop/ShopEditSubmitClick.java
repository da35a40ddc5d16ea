/*
 * Click listener that forwards any click on its view to the edit activity's onOkClick handler,
 * ignoring which view was clicked.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;
import android.view.View.OnClickListener;

final class ShopEditSubmitClick implements OnClickListener {

    final ShopEditActivity activity;

    ShopEditSubmitClick(ShopEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onOkClick();
    }

}
