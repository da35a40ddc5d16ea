/*
 * Click listener that sends every click on its view to the notice activity's onOkClick method,
 * without looking at the view.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;
import android.view.View.OnClickListener;

final class ShopNoticeBackClick implements OnClickListener {

    final ShopNoticeActivity activity;

    ShopNoticeBackClick(ShopNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onOkClick();
    }

}
