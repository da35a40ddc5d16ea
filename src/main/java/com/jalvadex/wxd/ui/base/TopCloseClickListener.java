/*
 * Close-button handler: a click finishes the TopZActivity directly and never starts the left menu
 * class.
 */
package com.jalvadex.wxd.ui.base;

import android.view.View;

class TopCloseClickListener implements View.OnClickListener {
    final TopZActivity activity;

    TopCloseClickListener(TopZActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
