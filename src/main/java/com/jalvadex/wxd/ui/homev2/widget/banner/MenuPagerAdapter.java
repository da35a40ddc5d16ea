/*
 * Feeds the banner's pager with logo pages and keeps the indicator row in step. For each menu the
 * constructor creates an indicator button, added to the banner's row, and a full-size image view
 * whose logo the image loader fills. menus, pageViews and indicatorButtons stay parallel by index,
 * and LogoLoadListener removes from all three together. Each page's key is its menu object, which
 * isViewFromObject and getItemPosition match by list position.
 */
package com.jalvadex.wxd.ui.homev2.widget.banner;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.menu.model.DynamicMenu;

import java.util.ArrayList;
import java.util.List;

class MenuPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    final DynamicMenuBanner owner;
	List<View> pageViews = new ArrayList<>();
	List<ImageButton> indicatorButtons = new ArrayList<ImageButton>();
	DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.build();
    List<DynamicMenu> menus;
	Activity activity;

    public MenuPagerAdapter(DynamicMenuBanner banner, List<DynamicMenu> menus, Activity activity){
		super();
        this.owner = banner;
		this.menus = menus;
		this.activity = activity;

		for (int i = 0; i < menus.size(); i++) {
			String logoUrl = menus.get(i).getLogourl();
			String url = menus.get(i).getJumptype();
			ImageButton indicatorButton = (ImageButton) activity.getLayoutInflater().inflate(R.layout.scroll_view_pager_indicator_button, null);
			// A disabled button marks the current page, and page 0 is current at start.
			if (i == 0) {
				indicatorButton.setEnabled(false);
			}
			indicatorButton.setOnClickListener(new IndicatorClickListener(this, owner, indicatorButton));
			indicatorButtons.add(indicatorButton);
			banner.indicatorLayout.addView(indicatorButton);

			ImageView imageView = new ImageView(activity);
			// The view is listed before its load starts, so a failure reported at once still finds
			// it.
			pageViews.add(imageView);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			imageView.setOnClickListener(new JumpClickListener(this, owner, activity, url));

			ImageLoader.getInstance().displayImage(logoUrl, imageView, displayOptions, new LogoLoadListener(this, owner, menus, i, imageView));
		}
	}


	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		for (ImageButton button : indicatorButtons) {
			button.setEnabled(true);
		}
		// E.g. selecting 2 of 4 leaves buttons 0, 1 and 3 enabled.
		indicatorButtons.get(position).setEnabled(false);
	}

	@Override
	public int getCount() {
		return menus.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(pageViews.get(position));
		return menus.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Walks backward so removing a child doesn't shift the ones still to check.
		for (int i = container.getChildCount() - 1; i >= 0; i--) {
			View child = container.getChildAt(i);
			if (isViewFromObject(child, object)) {
				container.removeView(child);
			}
		}
	}

	@Override
	public int getItemPosition(Object object) {
		// A removed menu isn't found, so POSITION_NONE makes the pager drop its page; other menus
		// report their current index.
		int index = menus.indexOf(object);
		return index >= 0 ? index : POSITION_NONE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// True when the view and the menu sit at the same index in their lists.
		return pageViews.indexOf(view) == menus.indexOf(object);
	}


}
