/*
 * Click listener that posts the viewer activity's pendingRunnable to run 100 ms later, on the main
 * thread where clicks arrive.
 */
package com.jalvadex.wxd.ui.shop;

import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;

class ShopSignViewDelayedClick implements OnClickListener {

    final ShopSignViewActivity activity;

    ShopSignViewDelayedClick(ShopSignViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new Handler().postDelayed(activity.pendingRunnable, 100L);
    }
}
