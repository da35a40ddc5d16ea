/*
 * Shows the list of limited-time discount activities, with pull-to-refresh, empty and error
 * states, and an add button in the title bar. onCreate builds the ActInfoListAdapter and hands it,
 * with the list, to a ListStateViews helper. It then registers LimitTimeMainObserver, which
 * refreshes the state and disables pulling when the list empties. Adding opens
 * AddEditLimitTimeActivity, and a -3 result turns pulling back on and refreshes the list.
 */
package com.jalvadex.wxd.ui.promote.limittime;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.base.ListStateViews;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.promote.limittime.adapter.ActInfoListAdapter;

/**
 * 主页
 */
public class LimitTimeMainActivity extends TopZActivity {
	@InjectView(R.id.page_deal_loading)
	LinearLayout page_deal_loading;
	@InjectView(R.id.page_deal_nodata)
	LinearLayout page_deal_nodata;
	@InjectView(R.id.page_deal_nodata_common)
	View page_deal_nodata_common;
	@InjectView(R.id.page_deal_nodata_limit_time)
	View page_deal_nodata_limit_time;
	@InjectView(R.id.page_deal_err)
	LinearLayout page_deal_err;
	@InjectView(R.id.page_deal_nodata_tv)
	TextView page_deal_nodata_tv;
	@InjectView(R.id.pull_refresh_ListView)
	PullToRefreshListView pull_refresh_ListView;

	/**
	 * Both are created in onCreate and read by LimitTimeMainObserver, so the observer must be
	 * registered only after they are set.
	 */
	ListStateViews header;
	ActInfoListAdapter adapter;

	public String getPageTitle() {
		return "限时折扣管理";
	}

	public String getAddButtonText() {
		return "添加";
	}

	@Override
	public Object getMenuTitle() {
		return getAddButtonText();
	}

	@Override
	public boolean isShareEnabled() {
		return true;
	}

	@Override
	public void onMenuClick() {
		// Request code 1. onActivityResult looks only at the result code, so any request that
		// returns -3 reloads the list.
		startActivityForResult(new Intent(activity,
				AddEditLimitTimeActivity.class), 1);
	}

	@Override
	public boolean isMenuVisible() {
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == -3) {
			// Pulling is re-enabled first because the observer sets DISABLED when the list is
			// empty. setRefreshing(false) then starts a load without scrolling the list.
			this.pull_refresh_ListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			this.pull_refresh_ListView.setRefreshing(false);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.limittime_main);
		page_deal_nodata_common.setVisibility(View.VISIBLE);
		page_deal_nodata_limit_time.setVisibility(View.VISIBLE);
		adapter = new ActInfoListAdapter(activity, pull_refresh_ListView);
		pull_refresh_ListView.setAdapter(adapter);
		header = new ListStateViews();
		header.bindRefresh(getWindow().getDecorView(), pull_refresh_ListView,
				adapter);
		header.showState(R.id.page_deal_nodata_limit_time);
		adapter.registerDataSetObserver(new LimitTimeMainObserver(this));
	}

	@Override
	public TitleBarType getTitleBarType() {
		return TitleBarType.TypeBack;
	}

	@Override
	public boolean isTitleBarVisible() {
		return true;
	}

	@Override
	public Object getTitleText() {
		return getPageTitle();
	}

	@Override
	public Class getLeftMenuClass() {
		return null;
	}
}
