/*
 * Handles a tap on one ControlledMenuRowsPanel item by opening the menu's jump value through
 * UrlJumper in the panel's activity.
 */
package com.jalvadex.wxd.ui.homev2.widget.menu;

import android.view.View;

import com.jalvadex.wxd.base.task.menu.model.DynamicMenu;
import com.jalvadex.wxd.ui.common.jump.UrlJumper;

class ControlledMenuJumpClickListener implements View.OnClickListener {
    final ControlledMenuRowsPanel panel;
    final DynamicMenu menu;

    ControlledMenuJumpClickListener(ControlledMenuRowsPanel panel1, DynamicMenu menu1) {
        panel = panel1;
        menu = menu1;
    }

    // 动态菜单点击
    @Override
    public void onClick(View v) {
        // Only jump values ending in the deal path tell the panel's controller first, before the
        // URL is opened.
        if (menu.getJumptype().endsWith("wxd://jump/main/deal")) {
            panel.controller.onMenuStateChanged(true);
        }
        UrlJumper.open(panel.activity, menu.getJumptype(), true);
    }
}
