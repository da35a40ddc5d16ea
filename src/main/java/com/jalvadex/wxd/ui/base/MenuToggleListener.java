/*
 * Menu-button handler set by the fragment's initTitleBar: a click calls onMenuToggleClick, which
 * opens or closes the sliding menu.
 */
package com.jalvadex.wxd.ui.base;

import android.view.View;

class MenuToggleListener implements View.OnClickListener {
    final SlidingMenuContentFragment fragment;

    MenuToggleListener(SlidingMenuContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onMenuToggleClick();
    }
}
