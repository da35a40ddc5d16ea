/*
 * Right-button handler for TopZActivity's title bar: a click calls onRightClick, forwarding to the
 * host's onMenuClick.
 */
package com.jalvadex.wxd.ui.base;

import android.view.View;

class TopActionClickListener implements View.OnClickListener {
    final TopZActivity activity;

    TopActionClickListener(TopZActivity tTopZActivity) {
        this.activity = tTopZActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onRightClick();
    }
}
