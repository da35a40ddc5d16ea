/*
 * Shows the count loaded for one MenuPairsPanel item in its marker image or its number label,
 * depending on the menu's type.
 */
package com.jalvadex.wxd.ui.homev2.widget.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvadex.wxd.base.task.menu.MenuCountCallback;
import com.jalvadex.wxd.base.task.menu.model.DynamicMenu;

class PairMenuBadgeCallback extends MenuCountCallback {
    final MenuPairsPanel panel;
    final DynamicMenu menu;
    final ImageView badge;
    final TextView countLabel;

    PairMenuBadgeCallback(MenuPairsPanel panel1, DynamicMenu menu1, ImageView textview, TextView textview1) {
        panel = panel1;
        menu = menu1;
        badge = textview;
        countLabel = textview1;
    }

    @Override
    public void onCountLoaded(int count) {

        // Type 1 makes the marker visible for any nonzero count and hides it at 0; type 2 does the
        // same for the label and sets its text, e.g. 3 becomes "3". Other types leave both alone.
        if (menu.getType() == 1) {
            if (count != 0) {
                badge.setVisibility(View.VISIBLE);
            } else {
                badge.setVisibility(View.GONE);
            }
        }
        if (menu.getType() == 2) {
            if (count != 0) {
                countLabel.setVisibility(View.VISIBLE);
                countLabel.setText(Integer.toString(count));
            } else {
                countLabel.setVisibility(View.GONE);
            }
        }
    }
}
