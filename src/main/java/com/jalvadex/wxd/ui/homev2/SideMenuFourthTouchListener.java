/*
 * Forwards each touch event to the side menu fragment's onHelpTouch and returns its result, which
 * tells Android whether the event was consumed.
 */
package com.jalvadex.wxd.ui.homev2;

import android.view.MotionEvent;
import android.view.View;

final class SideMenuFourthTouchListener implements View.OnTouchListener{
    final HomeV2SideMenuFragment fragment;

    SideMenuFourthTouchListener(HomeV2SideMenuFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return fragment.onHelpTouch(v, event);
    }
}
