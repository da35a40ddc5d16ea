/*
 * Back-button handler: a click runs TopZActivity.onBackClick, the same path the system back key
 * takes.
 */
package com.jalvadex.wxd.ui.base;

import android.view.View;

class TopBackClickListener implements View.OnClickListener {
    final TopZActivity activity;

    TopBackClickListener(TopZActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick();
    }
}
