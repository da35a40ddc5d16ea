/*
 * Lays out dynamic menu items two per row in a vertical LinearLayout and tracks which item was
 * last pressed. buildView creates the container on first use, then renderMenus inflates each item
 * with equal weight, starts a count load through PairMenuBadgeCallback for menus with a cgiurl,
 * and attaches a PairMenuTouchListener. That listener opens the menu and calls onItemTouched,
 * which keeps the pressed view disabled as the current selection until another item is pressed or
 * resetSelection runs.
 */
package com.jalvadex.wxd.ui.homev2.widget.menu;

import android.app.Activity;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.menu.MenuCountTask;
import com.jalvadex.wxd.base.task.menu.model.DynamicMenu;

import java.util.ArrayList;
import java.util.List;

public class MenuPairsPanel {
    DisplayImageOptions imageOptions;
    Activity activity;
    List<DynamicMenu> menus;
    LinearLayout container;
    List<RelativeLayout> menuItems;
    /**
     * Target of the message PairMenuTouchListener sends for each touch event on an item.
     */
    Handler handler;
    /**
     * One-slot array holding the currently selected item view, or null before any press.
     */
    private View selectedViews[];

    public MenuPairsPanel(Activity activity1, Handler handler1) {
        imageOptions = (new DisplayImageOptions.Builder()).cacheInMemory(true).cacheOnDisk(true).build();
        selectedViews = new View[1];
        activity = activity1;
        handler = handler1;
    }

    /**
     * Acts only on ACTION_DOWN (action 0): the previous selection is re-enabled, then the pressed
     * view is disabled and stored, so at most one item is disabled at a time.
     */
    final void onItemTouched(View v, MotionEvent evt) {
        if (evt.getAction() == 0) {
            if (selectedViews[0] != null) {
                selectedViews[0].setEnabled(true);
            }
            v.setEnabled(false);
            selectedViews[0] = v;
        }
    }

    private void renderMenus() {
        container.removeAllViews();
        menuItems.clear();
        LinearLayout currentRow = null;
        for (int i = 0; ((i < menus.size())); i++) {
            final DynamicMenu tmenu = (DynamicMenu) menus.get(i);
            RelativeLayout currentView = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.home_v3_menu2, null);
            // Width 0 with weight 1 splits each row evenly; a lone item in the last row takes the
            // full width.
            LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            currentView.setLayoutParams(params);
            ImageView notify = (ImageView) currentView.findViewById(R.id.sidemenu_menu_marker_imageView);
            ImageView newImage = (ImageView) currentView.findViewById(R.id.sidemenu_menu_ishot_imageView);
            if (tmenu.getType() == 3) {
                newImage.setVisibility(View.VISIBLE);
            } else {
                newImage.setVisibility(View.GONE);
            }
            TextView textCount = (TextView) currentView.findViewById(R.id.sidemenu_menu_num_textView);
            if (tmenu.hasCgiurl()) {
                (new MenuCountTask(activity, tmenu.getCgiurl())).load(new PairMenuBadgeCallback(this, tmenu, notify, textCount));
            }
            ImageView logo = (ImageView) currentView.findViewById(R.id.sidemenu_menu_icon_imageView);
            TextView name = (TextView) currentView.findViewById(R.id.sidemenu_menu_title_textView);
            name.setText(tmenu.getName());
            ImageLoader.getInstance().displayImage(tmenu.getLogourl(), logo, imageOptions);
            currentView.setOnTouchListener(new PairMenuTouchListener(this, tmenu));
            // menuItems holds the items in list order and is emptied at the start of each render.
            menuItems.add(currentView);
            // Rows start at even indices, so five menus give rows of 2, 2 and 1.
            if (i % 2 == 0) {
                currentRow = new LinearLayout(activity);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                currentRow.setOrientation(LinearLayout.HORIZONTAL);
                currentRow.setLayoutParams(params2);
                container.addView(currentRow);
            }
            currentRow.addView(currentView);
        }

    }

    public LinearLayout buildView(List<DynamicMenu> menuList) {
        menus = menuList;
        if (container == null) {
            menuItems = new ArrayList<RelativeLayout>();
            container = new LinearLayout(activity);
            LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            container.setOrientation(LinearLayout.VERTICAL);
            // Gravity value 1 is CENTER_HORIZONTAL, centering the rows.
            container.setGravity(1);
            container.setLayoutParams(params);
        }
        renderMenus();
        return container;
    }

    /**
     * Does nothing until an item has been pressed; after that it re-enables the stored view and
     * rebuilds all items from menus, so the visible ones are new and enabled.
     */
    public void resetSelection() {
        if (selectedViews[0] != null) {
            selectedViews[0].setEnabled(true);
            renderMenus();
        }
    }
}
