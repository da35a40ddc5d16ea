/*
 * Watches one banner logo's image load; on failure it drops that logo's entry from the adapter's
 * parallel lists and the indicator row, then asks the pager to refresh.
 */
package com.jalvadex.wxd.ui.homev2.widget.banner;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

/**
 * Only onLoadingFailed acts. It removes this logo's page, its menu entry and its indicator.
 */
class LogoLoadListener implements ImageLoadingListener {

	final DynamicMenuBanner owner;
	final MenuPagerAdapter adapter;
	/**
	 * The same list object the adapter and banner hold, so a removal here lowers the adapter's
	 * count.
	 */
	final List menus;
	final int position;
	final ImageView logoView;

	LogoLoadListener(MenuPagerAdapter adapter, DynamicMenuBanner activity, List menus, int position, ImageView logoView) {
		this.adapter = adapter;
		this.owner = activity;
		this.menus = menus;
		this.position = position;
		this.logoView = logoView;
	}

	@Override
	public void onLoadingStarted(String s, View view) {

	}

	@Override
	public void onLoadingComplete(String s, View view, Bitmap bitmap) {

	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason reason) {
		// pages, menus and indicators are parallel lists; earlier removals shift the original
		// position
		int index = this.adapter.pageViews.indexOf(logoView);
		// A view already gone gives -1, so nothing is removed but the refresh still runs.
		if (index >= 0) {
			this.menus.remove(index);
			this.adapter.pageViews.remove(index);
			this.owner.indicatorLayout.removeView(this.adapter.indicatorButtons.remove(index));
		}
		this.adapter.notifyDataSetChanged();
	}

	@Override
	public void onLoadingCancelled(String s, View view) {

	}
}
