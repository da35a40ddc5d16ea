/*
 * Opens a MenuRowsPanel item's jump value through UrlJumper when the item is tapped, using the
 * panel's activity; unlike ControlledMenuJumpClickListener, no controller is told.
 */
package com.jalvadex.wxd.ui.homev2.widget.menu;

import android.view.View;

import com.jalvadex.wxd.base.task.menu.model.DynamicMenu;
import com.jalvadex.wxd.ui.common.jump.UrlJumper;

class MenuJumpClickListener implements View.OnClickListener {
    final MenuRowsPanel panel;
    final DynamicMenu menu;

    MenuJumpClickListener(MenuRowsPanel panel1, DynamicMenu menu1) {
        panel = panel1;
        menu = menu1;
    }

    // 动态菜单点击
    @Override
    public void onClick(View v) {
        UrlJumper.open(panel.activity, menu.getJumptype(), true);
    }
}
