/*
 * Renders dynamic menu items as a grid of four square items per row inside one reusable vertical
 * LinearLayout. buildView records the list, creates the container once and calls renderMenus to
 * rebuild every item. Each item loads its logo through ImageLoader, starts a count load through
 * MenuBadgeCallback when it has a cgiurl, and opens its jump value through MenuJumpClickListener
 * on tap. hasMenus reports whether the last list given to buildView had entries.
 */
package com.jalvadex.wxd.ui.homev2.widget.menu;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalvadex.base.device.DeviceInfo;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.menu.MenuCountTask;
import com.jalvadex.wxd.base.task.menu.model.DynamicMenu;

import java.util.ArrayList;
import java.util.List;

public class MenuRowsPanel {

    /**
     * Built once per panel so every logo uses the same memory and disk caching.
     */
    DisplayImageOptions imageOptions;
    Activity activity;
    List<DynamicMenu> menus;
    LinearLayout container;
    List<RelativeLayout> menuItems;

    public MenuRowsPanel(Activity activity) {
        imageOptions = (new DisplayImageOptions.Builder()).cacheInMemory(true).cacheOnDisk(true).build();
        this.activity = activity;
    }

    /**
     * Clears the container before adding, so calling it again replaces the grid rather than
     * appending to it; menus and container must be set by buildView first.
     */
    private void renderMenus() {
        container.removeAllViews();
        menuItems.clear();
        LinearLayout currentRow = null;
        for (int i = 0; i < menus.size(); i++) {
            final DynamicMenu tmenu = (DynamicMenu) menus.get(i);
            RelativeLayout currentView = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.home_v3_menu, null);
            final ImageView notify = (ImageView) currentView.findViewById(R.id.home_v3_menu_count);
            ImageView newImage = (ImageView) currentView.findViewById(R.id.home_v3_menu_new);
            // Type 3 shows the new marker; every other type hides it.
            if (tmenu.getType() == 3) {
                newImage.setVisibility(View.VISIBLE);
            } else {
                newImage.setVisibility(View.GONE);
            }
            final TextView textCount = (TextView) currentView.findViewById(R.id.home_v3_menu_count2);
            if (tmenu.hasCgiurl()) {
                (new MenuCountTask(activity, tmenu.getCgiurl())).load(new MenuBadgeCallback(this, tmenu, notify, textCount));
            }
            ImageView logo = (ImageView) currentView.findViewById(R.id.home_v3_menu_icon);
            // The side length is a quarter of the screen width in pixels, e.g. 720 gives 180, used
            // for both width and height.
            Point screenSize = DeviceInfo.getScreenSize(activity);
            int w = screenSize.x / 4;
            LayoutParams params = new LayoutParams(w, w);
            currentView.setLayoutParams(params);
            TextView name = (TextView) currentView.findViewById(R.id.home_v3_menu_name);
            name.setText(tmenu.getName());
            ImageLoader.getInstance().displayImage(tmenu.getLogourl(), logo, imageOptions);
            currentView.setOnClickListener(new MenuJumpClickListener(this, tmenu));
            // Rows open at indices 0, 4, 8 and so on; i starts at 0, so currentRow is never null
            // at addView. Nine menus make rows of 4, 4 and 1.
            if (i % 4 == 0) {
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
            container.setLayoutParams(params);
        }
        renderMenus();
        return container;
    }

    /**
     * False before any buildView call and for an empty list.
     */
    public boolean hasMenus() {
        return menus != null && menus.size() > 0;
    }

}
