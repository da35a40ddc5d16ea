/*
 * Deal-management screen inside a sliding-menu host, made of a ViewPager of deal pages driven by
 * DealPagerAdapter with a PagerSlidingTabStrip above it. onViewReady builds the adapter, links the
 * pager and strip, and schedules DealMainPageRunnable. Page changes go to
 * DealMainPageChangeListener through the strip. The title bar shows a fixed title and an icon menu
 * that pops a notice over the content. Sharing is enabled for users whose stored profile is
 * flagged "1" as seller. An activity result with code -3 makes the adapter stop refreshing, given
 * the current page index.
 */
package com.jalvadex.wxd.ui.deal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.astuetz.PagerSlidingTabStrip;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.user.model.UserInfo;
import com.jalvadex.wxd.ui.base.SlidingMenuContentFragment;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.deal.adapter.DealPagerAdapter;

public class DealMainFragment extends SlidingMenuContentFragment {

	/**
	 * The two flags move in step. onShow turns an active state into one awaiting resume and clears
	 * the sliding menu's ignored views. onHide, while the fragment is not hidden, turns it back
	 * and registers the pager as ignored again.
	 */
	private boolean isPageActive = false;
	private boolean needsResume = false;
	
	@Override
	public void onShow() {
		if(isPageActive) {
			getSlidingMenu().clearIgnoredViews();
			isPageActive = false;
			needsResume = true;
		}
	}

	@Override
	public void onHide() {
		if (isHidden() == false && needsResume) {
			getSlidingMenu().addIgnoredView(deal_main_view_pager);
			isPageActive = true;
			needsResume = false;
		}
		
		super.onHide();
	}

	@InjectView(R.id.deal_main_lay)
	FrameLayout						deal_main_lay;
	@InjectView(R.id.deal_main_tabstrip)
	PagerSlidingTabStrip	deal_main_tabstrip;
	@InjectView(R.id.deal_main_view_pager)
	ViewPager							deal_main_view_pager;
	
	int											tabIndex;
	
	DealPagerAdapter				tabAdapter;
	DealMainPageChangeListener	pageChangeListener;
	
	public DealMainFragment() {

	}

	/**
	 * Android re-creates fragments through the empty constructor, so after a restore tabIndex
	 * falls back to 0.
	 */
	public DealMainFragment(int tab) {
		tabIndex = tab;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// Inflated with a null parent, so layout attributes on the layout's root element are not
		// applied against the container.
		return inflater.inflate(R.layout.fragment_deal_main, null);
	}
	
	public void selectTab(int index) {
		// The pager is null until views are bound, so calls made earlier do nothing. Passing true
		// animates the move to the new page.
		if(deal_main_view_pager!=null) {
			deal_main_view_pager.setCurrentItem(index, true);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode,Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == -3) {
			
			// tabAdapter and the pager are set up in onViewReady, so a -3 result arriving before
			// that point would find them unset.
			tabAdapter.stopAllRefreshing(deal_main_view_pager.getCurrentItem());
		}
	}
	
	@Override
	public void onViewReady(View mainView) {
		
		tabAdapter = new DealPagerAdapter(activity,deal_main_tabstrip);
		deal_main_view_pager.setAdapter(tabAdapter);

		// Keeps up to four pages on each side of the current one alive, so switching tabs does not
		// rebuild them.
		deal_main_view_pager.setOffscreenPageLimit(4);
		// The strip is linked after the adapter is set, because PagerSlidingTabStrip builds its
		// tabs from the pager's adapter.
		deal_main_tabstrip.setViewPager(deal_main_view_pager);

		pageChangeListener = new DealMainPageChangeListener(this);
		// The listener is set on the strip rather than on the pager, because the strip installs
		// its own pager listener and relays page events to this one.
		deal_main_tabstrip.setOnPageChangeListener(pageChangeListener);
		
		handler.postDelayed(new DealMainPageRunnable(this), 200);
	}

	@Override
	public void onHiddenChanged(boolean visible) {
		super.onHiddenChanged(visible);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public Object getMenuTitle() {
		// Returns a drawable resource id here, where DealInfoActivity returns text; the Object
		// return type allows either.
		return R.drawable.icon_exclamation;
	}

	public Object getTitleContent() {
		return getTitleText();
	}

	@Override
	public TitleBarType getTitleBarType() {
		return TitleBarType.TypeBack;
	}
	
	@Override
	public boolean isTitleBarVisible() {
		return true;
	}
	
	public String getTitleText() {
		return "订单管理";
	}
	
	@Override
	public boolean isMenuVisible() {
		return true;
	}
	
	@Override
	public boolean isShareEnabled() {
		// Reads the stored UserInfo keyed by "User" plus the current uin. A missing record, or any
		// flag value other than "1", gives false.
		UserInfo userInfo = (UserInfo) UserInfo.getFromSDB("User" + AppPrefs.getUin());
		if (userInfo != null && "1".equals(userInfo
				.getIsppseller())) {
			return true;
		}
		return false;
	}
	
	@Override
	public Class getLeftMenuClass() {
		return null;
	}
	
	@Override
	public void onMenuClick() {
		// Builds the notice view, sets its message text, and shows it as a Crouton inside
		// deal_main_lay.
		View customView = View.inflate(activity, R.layout.dialog_deal_cod_notice, null);
		TextView tv = (TextView) customView.findViewById(R.id.text);
		tv.setText("小二暂时接不了货到付款的活，您可以到电脑上操作！");
		com.jalvadex.base.ui.crouton.Crouton.make(activity, customView, deal_main_lay).show();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
}
