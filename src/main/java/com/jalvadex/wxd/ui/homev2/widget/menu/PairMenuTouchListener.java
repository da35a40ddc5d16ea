/*
 * Handles touches on a MenuPairsPanel item by opening the menu, sending message 100 to the panel's
 * handler and updating the panel's selection.
 */
package com.jalvadex.wxd.ui.homev2.widget.menu;

import android.view.MotionEvent;
import android.view.View;

import com.jalvadex.wxd.base.task.menu.model.DynamicMenu;
import com.jalvadex.wxd.ui.common.WebTopZFragment;
import com.jalvadex.wxd.ui.common.jump.UrlJumper;
import com.jalvadex.wxd.ui.homev2.HomeV2ActivityBase;

class PairMenuTouchListener implements View.OnTouchListener {
    final MenuPairsPanel panel;
    final DynamicMenu menu;

    PairMenuTouchListener(MenuPairsPanel panel1, DynamicMenu menu1) {
        panel = panel1;
        menu = menu1;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // When UrlJumper.open returns false, the menu is shown in a WebTopZFragment titled with
        // its name; the activity must be a HomeV2ActivityBase or the cast fails.
        if (!UrlJumper.open(panel.activity, menu.getJumptype(), false)) {
            ((HomeV2ActivityBase) panel.activity).showFragment(WebTopZFragment.class, menu.getName(), menu.getJumptype(),
            		Boolean.valueOf(false), Boolean.valueOf(false), null);
        }

        panel.handler.sendEmptyMessage(100);
        panel.onItemTouched(view, event);
        // Returning true consumes the event, so the view keeps receiving the rest of the gesture.
        return true;
    }
}
