/*
 * Builds the menu-logo banner view. createView inflates the layout only on its first call and
 * reuses it afterward. It then attaches a new MenuPagerAdapter as both adapter and page listener,
 * sizes the root and starts auto-scrolling.
 */
package com.jalvadex.wxd.ui.homev2.widget.banner;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalvadex.base.device.DeviceInfo;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.menu.model.DynamicMenu;

import java.util.List;

/**
 * Auto-scrolling banner showing the logos of dynamic menus.
 */
public class DynamicMenuBanner {

	AutoScrollViewPager viewPager;
	LinearLayout indicatorLayout;
	RelativeLayout rootLayout;
	List<DynamicMenu> menus;

	Activity activity;

	public DynamicMenuBanner(Activity activity) {
		this.activity = activity;
	}

	public View createView(List<DynamicMenu> menus) {
		this.menus = menus;
		if (viewPager == null) {
			rootLayout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.item_dynamic_menu_banner, null);
			viewPager = (AutoScrollViewPager) rootLayout.findViewById(R.id.scroll_view_pager);
			indicatorLayout = (LinearLayout) rootLayout.findViewById(R.id.scroll_view_pager_indicators);
		}

		// indicatorLayout must already be found here, because the adapter's constructor adds one
		// button per menu to it.
		MenuPagerAdapter adapter = new MenuPagerAdapter(this, menus, activity);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(adapter);

        Point screenSize = DeviceInfo.getScreenSize(activity);
        int width = screenSize.x;
		// Height is half the screen width, e.g. 1080 px wide gives a 540 px tall banner.
		int bannerThumbnailHeight = width / 2;
		rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerThumbnailHeight));
		// Automatic page changes run at six times the scroller's base duration, with an interval
		// of 4000 between them.
		viewPager.setAutoScrollDurationFactor(6.0);
		viewPager.setInterval(4000);
        viewPager.startAutoScroll();

		return rootLayout;
	}
}
