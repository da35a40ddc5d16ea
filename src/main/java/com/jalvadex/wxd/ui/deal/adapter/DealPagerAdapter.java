/*
 * Supplies four tabs of deal lists to a view pager. Each page inflates a list with loading, empty
 * and error layouts. A tab's list adapter is created the first time its page is built and is kept
 * in adapters, while a TabDataObserver registered on it switches those layouts whenever the data
 * changes. Pull gestures go through TabRefreshListener and the retry button through
 * RetryClickListener. destroyItem unregisters the observer, so a page rebuilt later does not leave
 * an extra observer on the kept adapter.
 */
package com.jalvadex.wxd.ui.deal.adapter;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.astuetz.PagerSlidingTabStrip;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.base.util.DensityUtil;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.deal.adapter.list.DealListAdapter;

public class DealPagerAdapter extends PagerAdapter {

	Activity activity;

	PagerSlidingTabStrip tabStrip;
	/**
	 * TabDataObserver appends item counts to entries 1 to 3 of these titles, and getCount returns
	 * the array's length.
	 */
	String[] titles = new String[4];
	Handler handler = new Handler();
	PullToRefreshListView[] listViews = new PullToRefreshListView[7];
	DealListAdapter[] adapters = new DealListAdapter[7];
	TabDataObserver[] observers = new TabDataObserver[7];

	public DealPagerAdapter(Activity activity, PagerSlidingTabStrip tabStrip) {
		this.activity = activity;
		titles[0] = "全部";
		titles[1] = "待付款";
		titles[2] = "待发货";
		titles[3] = "待收货";
		this.tabStrip = tabStrip;
		// A tab padding of 5dp is converted to pixels for the current screen density.
		tabStrip.setTabPaddingLeftRight(DensityUtil.dip2px(activity, 5.0F));
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = View.inflate(activity, R.layout.fragment_deal, null);
		final LinearLayout loadingLayout = (LinearLayout) view.findViewById(R.id.loadingLayout);
		final LinearLayout emptyLayout = (LinearLayout) view.findViewById(R.id.emptyLayout);
		final LinearLayout errorLayout = (LinearLayout) view.findViewById(R.id.errorLayout);
		emptyLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);

		final PullToRefreshListView listView = (PullToRefreshListView) view.findViewById(R.id.listView);
		listViews[position] = listView;
		// Tab positions map to list types: 0 to dealType 8, 1 to 2, 2 to 1 and 3 to 5.
		if (null == adapters[position]) {
			switch (position) {
			case 0:
				adapters[position] = new com.jalvadex.wxd.ui.deal.adapter.DealListAdapter(activity, 8, listView);
				break;
			case 1:
				adapters[position] = new com.jalvadex.wxd.ui.deal.adapter.DealListAdapter(activity, 2, listView);
				break;
			case 2:
				adapters[position] = new com.jalvadex.wxd.ui.deal.adapter.DealListAdapter(activity, 1, listView);
				break;
			case 3:
				adapters[position] = new com.jalvadex.wxd.ui.deal.adapter.DealListAdapter(activity, 5, listView);
				break;
			default:
				break;
			}
		}

		listView.setAdapter(adapters[position]);
		// The list stays hidden, and the loading layout visible, until the observer reports the
		// first result.
		listView.setVisibility(View.GONE);

		Button retryButton = (Button) view.findViewById(R.id.retryButton);
		retryButton.setOnClickListener(new RetryClickListener(this, position, loadingLayout, errorLayout, emptyLayout, listView));

		Button emptyButton = (Button) view.findViewById(R.id.emptyButton);
		emptyButton.setVisibility(View.VISIBLE);
		emptyButton.setText("无货也可赚钱，快去集市看看吧~");
		emptyButton.setOnClickListener(new JumpHomeClickListener(this));

		// Each page build binds a new observer to this page's views and replaces the array entry.
		observers[position] = new TabDataObserver(this, loadingLayout, position, errorLayout, emptyLayout, listView);
		adapters[position].registerDataSetObserver(observers[position]);

		listView.setOnRefreshListener(new TabRefreshListener(this, position));

		container.addView(view);
		return view;
	}

	public void stopAllRefreshing(int position) {
		for (int i = 0; i < listViews.length; i++) {
			if (null != listViews[i]) {
				listViews[i].setRefreshing(false);
			}
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (null != observers[position] && null != adapters[position]) {
			adapters[position].unregisterDataSetObserver(observers[position]);
			observers[position] = null;
		}
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/**
	 * Tab 3 starts a refresh each time it is selected; every tab then passes its index to
	 * onLoaded.
	 */
	public void onTabSelected(int position) {
		if (3 == position) {
			if (null != adapters[position]) {
				adapters[position].startRefresh();
			}
		}

		adapters[position].onLoaded(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

}
