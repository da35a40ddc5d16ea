/*
 * Builds a grid of dynamic menu items, four per row, inside one vertical LinearLayout that is
 * created on the first buildView call and reused after that. buildView stores the list and calls
 * renderMenus, which clears the container and inflates one square item per menu, starting a count
 * load when the menu has a cgiurl. The count reaches the item through ControlledMenuBadgeCallback,
 * and taps go to ControlledMenuJumpClickListener, which reads this panel's activity and controller
 * fields.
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
import com.jalvadex.wxd.ui.homev2.HomeFragmentListener;

import java.util.ArrayList;
import java.util.List;

public class ControlledMenuRowsPanel {
    /**
     * Shared by every logo load so images are cached in memory and on disk.
     */
    DisplayImageOptions imageOptions;
    Activity activity;
    List<DynamicMenu> menus;
    LinearLayout container;
    List<RelativeLayout> menuItems;
    HomeFragmentListener controller;

    public ControlledMenuRowsPanel(Activity activity1, HomeFragmentListener controller1) {
        imageOptions = (new DisplayImageOptions.Builder()).cacheInMemory(true).cacheOnDisk(true).build();
        activity = activity1;
        controller = controller1;
    }

    /**
     * Needs buildView to have set menus and container first; each call rebuilds every item view
     * from scratch, dropping the earlier views and their listeners.
     */
    private void renderMenus() {
        container.removeAllViews();
        menuItems.clear();
        LinearLayout currentRow = null;
        for (int i = 0; ((i < menus.size())); i++) {
            final DynamicMenu tmenu = (DynamicMenu) menus.get(i);
            RelativeLayout currentView = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.home_v3_menu, null);
            final ImageView notify = (ImageView) currentView.findViewById(R.id.home_v3_menu_count);
            ImageView newImage = (ImageView) currentView.findViewById(R.id.home_v3_menu_new);
            if (tmenu.getType() == 3) {
                newImage.setVisibility(View.VISIBLE);
            } else {
                newImage.setVisibility(View.GONE);
            }
            final TextView textCount = (TextView) currentView.findViewById(R.id.home_v3_menu_count2);
            // Items without a cgiurl start no load, so their badge views keep the visibility the
            // layout gives them.
            if (tmenu.hasCgiurl()) {
                (new MenuCountTask(activity, tmenu.getCgiurl())).load(new ControlledMenuBadgeCallback(this, tmenu, notify, textCount));
            }
            ImageView logo = (ImageView) currentView.findViewById(R.id.home_v3_menu_icon);
            Point screenSize = DeviceInfo.getScreenSize(activity);
            // Each item is a square a quarter of the screen width, e.g. 1080 px gives 270 x 270.
            int w = screenSize.x / 4;
            LayoutParams params = new LayoutParams(w, w);
            currentView.setLayoutParams(params);
            TextView name = (TextView) currentView.findViewById(R.id.home_v3_menu_name);
            name.setText(tmenu.getName());
            ImageLoader.getInstance().displayImage(tmenu.getLogourl(), logo, imageOptions);
            currentView.setOnClickListener(new ControlledMenuJumpClickListener(this, tmenu));
            // A new horizontal row starts at indices 0, 4, 8 and so on; since i starts at 0 the
            // row exists before the first addView. Six menus give a row of four and a row of two.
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

	public LinearLayout buildView(List<DynamicMenu> menusList) {
		menus = menusList;
		// The container is made only once, so later calls re-render into the same view the caller
		// already holds.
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
}
