/*
 * Keeps one deal tab's page in step with its list adapter. On every data change it hides the
 * loading layout and shows the list, the empty layout or the error layout. It also updates the
 * last-update label and the pull modes, and puts the total count in the tab title.
 */
package com.jalvadex.wxd.ui.deal.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.l;

class TabDataObserver extends DataSetObserver {

	final DealPagerAdapter view;
	final LinearLayout loadingLayout;
	final int position;
	final LinearLayout errorLayout;
	final LinearLayout emptyLayout;
	final PullToRefreshListView listView;

	TabDataObserver(DealPagerAdapter view, LinearLayout loadingLayout, int position, LinearLayout errorLayout, LinearLayout emptyLayout, PullToRefreshListView listView) {
		this.view = view;
		this.loadingLayout = loadingLayout;
		this.position = position;
		this.errorLayout = errorLayout;
		this.emptyLayout = emptyLayout;
		this.listView = listView;
	}

	@Override
	public void onChanged() {
		super.onChanged();
		loadingLayout.setVisibility(View.GONE);
		// When isLoaded is false the error layout shows; otherwise the list shows if it has rows,
		// and the empty layout if it has none.
		if (view.adapters[position].isLoaded()) {
			errorLayout.setVisibility(View.GONE);
			if (view.adapters[position].getCount() > 0) {
				emptyLayout.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
			} else {
				emptyLayout.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
			}
			listView.getRefreshableView().setVisibility(View.VISIBLE);
		} else {
			errorLayout.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
		}
		listView.j();
		listView.getLoadingLayoutProxy().setLastUpdatedLabelTop("上次更新时间：" + view.adapters[position].formatRefreshTime());
		// 已全部加载或列表为空时只允许下拉刷新
		if (view.adapters[position].getCount() == view.adapters[position].getTotalCount() || 0 == view.adapters[position].getCount()) {
			listView.setMode(l.PULL_FROM_START);
		} else {
			listView.setMode(l.BOTH);
		}

		// Tab 0 keeps its plain title. An earlier "(N)" suffix is cut at the first "(" before the
		// new count is added, so 待付款(3) with a total of 120 becomes 待付款(99+); tabStrip is then
		// told to redraw.
		if (position > 0) {
			int from = view.titles[position].indexOf("(");
			if (-1 == from) {
				from = view.titles[position].length();
			}

			// 标签标题后显示总数量
			int notDealedCount = view.adapters[position].getTotalCount();
			String notDealedCountStr = notDealedCount > 99 ? "99+" : notDealedCount + "";
			view.titles[position] = view.titles[position].substring(0, from) + "(" + notDealedCountStr + ")";
			view.tabStrip.notifyDataSetChanged();
		}

	}

}
