/*
 * Item management screen with two containers, switched from a radio group in the title bar. One is
 * a tabbed pager of shelf pages and the other is an embedded web page. onViewReady connects
 * ShelfPagerAdapter, the pager and the tab strip, and ItemMainPageChangeListener reloads each page
 * when it is selected. onViewCreated adds a CoreWebFragment into item_main_webview and loads a
 * page under config_shop_url. The "上货" menu opens AddOrEditItemActivityV3 for a result.
 */
package com.jalvadex.wxd.ui.item;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.InjectView;

import com.astuetz.PagerSlidingTabStrip;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.base.SlidingMenuContentFragment;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.common.CoreWebFragment;
import com.jalvadex.wxd.ui.item.adapter.ShelfPagerAdapter;

public class ItemMainFragment extends SlidingMenuContentFragment {

	@InjectView(R.id.item_main_lay)
	FrameLayout item_main_lay;
	@InjectView(R.id.item_main_tabstrip)
	PagerSlidingTabStrip item_main_tabstrip;
	@InjectView(R.id.item_main_view_pager)
	ViewPager item_main_view_pager;
	@InjectView(R.id.item_main_webview)
	LinearLayout item_main_webview;

	CoreWebFragment webFragment;

	ItemMainPageChangeListener pageChangeListener;

	ShelfPagerAdapter pagerAdapter;

	private boolean tabPaused = false;
	private boolean tabNeedsResume = false;

	@Override
	public void onShow() {
		if (tabPaused) {
			getSlidingMenu().clearIgnoredViews();
			tabPaused = false;
			tabNeedsResume = true;
		}
	}

	@Override
	public void onHide() {
		if (!isHidden()) {
			if (tabNeedsResume) {
				getSlidingMenu().addIgnoredView(item_main_view_pager);
				tabPaused = true;
				tabNeedsResume = false;
			}

		}
		super.onHide();
	}

	public String getRightText() {
		return "上货";
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.item_main_fragment_lay, null);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only result code -3 acts here: it calls stopAllRefreshing with the index of the current
		// page.
		if (resultCode == -3) {
			pagerAdapter.stopAllRefreshing(item_main_view_pager
					.getCurrentItem());
		}
	}

	@Override
	public void onViewReady(View contentView) {
		pagerAdapter = new ShelfPagerAdapter(activity);
		item_main_view_pager.setAdapter(pagerAdapter);
		// Keeps up to 4 pages on each side of the current one alive, so switching tabs within that
		// range does not recreate them.
		item_main_view_pager.setOffscreenPageLimit(4);

		// Comes after setAdapter because the tab strip reads its tabs from the pager's adapter.
		item_main_tabstrip.setViewPager(item_main_view_pager);
		pageChangeListener = new ItemMainPageChangeListener(this);
		// The listener is set on the tab strip rather than on the pager, since the strip takes
		// over the pager's listener and passes page events on.
		item_main_tabstrip.setOnPageChangeListener(pageChangeListener);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		webFragment = new CoreWebFragment();

		android.support.v4.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
		transaction.add(R.id.item_main_webview, webFragment);
		transaction.commit();
		// loadUrl runs straight after an asynchronous commit, so the fragment has to accept a URL
		// before it is attached.
		webFragment.loadUrl(getString(R.string.config_shop_url) + "/static/cps/my_agent.html", null, true, null);
	}

	@Override
	public Object getTitleText() {
		// Builds a new title view and listener on each call, so the checked state lives in that
		// view and not in the fragment.
		View root = View.inflate(activity, R.layout.item_main_title_lay, null);
		RadioGroup radio_group = (RadioGroup) root
				.findViewById(R.id.radio_group);
		radio_group
				.setOnCheckedChangeListener(new ItemMainRadioCheckListener(this));
		return root;
	}

	@Override
	public Object getMenuTitle() {
		return getRightText();
	}

	@Override
	public void onMenuClick() {
		Intent intent = new Intent(activity, AddOrEditItemActivityV3.class);
		// The result comes back through onActivityResult above, which acts only on result code -3.
		startActivityForResult(intent, 2);
	}

	@Override
	public boolean isTitleBarVisible() {
		return true;
	}

	@Override
	public boolean isMenuVisible() {
		return true;
	}

	@Override
	public TitleBarType getTitleBarType() {
		return TitleBarType.TypeBack;
	}

	@Override
	public boolean isShareEnabled() {
		return true;
	}

	@Override
	public Class getLeftMenuClass() {
		return null;
	}
}
