/*
 * Back-button handler for SlidingMenuContentFragment's title bar: a click runs the fragment's
 * navigateBack.
 */
package com.jalvadex.wxd.ui.base;

import android.view.View;

class MenuClickListener implements View.OnClickListener {
    final SlidingMenuContentFragment fragment;

    MenuClickListener(SlidingMenuContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.navigateBack();
    }
}
