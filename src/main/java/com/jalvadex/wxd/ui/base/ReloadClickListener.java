/*
 * Right-button handler from the fragment's initTitleBar: a click calls onRightClick, which
 * forwards to the host's onMenuClick.
 */
package com.jalvadex.wxd.ui.base;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final SlidingMenuContentFragment fragment;

    ReloadClickListener(SlidingMenuContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onRightClick();
    }
}
