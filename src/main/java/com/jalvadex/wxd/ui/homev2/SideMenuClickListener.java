/*
 * Forwards a click on its view to the side menu fragment's onMsgClick, whichever view was clicked.
 */
package com.jalvadex.wxd.ui.homev2;

import android.view.View;

final class SideMenuClickListener implements View.OnClickListener {
    final HomeV2SideMenuFragment fragment;

    SideMenuClickListener(HomeV2SideMenuFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onMsgClick();
    }
}
