/*
 * Pages between two shelf tabs, each a pull-to-refresh list backed by its own item adapter.
 * instantiateItem builds a tab's view, creates its adapter on first use, and wires a retry button,
 * a data observer and a refresh listener before loading the first page. The observer then switches
 * between the loading, empty, error and list views as data arrives. Adapters stay in pages after
 * destroyItem, so a rebuilt tab reuses the same adapter.
 */
package com.jalvadex.wxd.ui.item.adapter;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.item.list.base.BaseItemAdapter;

public class ShelfPagerAdapter extends PagerAdapter {
	String[] titles;

	Handler handler;

	PullToRefreshListView[] lists;

	BaseItemAdapter[] pages;
	Activity activity;

	public ShelfPagerAdapter(Activity activity) {
		// The titles array sets the page count, so adding a tab means adding both a title and an
		// adapter case below.
		this.titles = new String[2];
		handler = new Handler();
		lists = new PullToRefreshListView[7];
		pages = new BaseItemAdapter[2];
		this.activity = activity;
		titles[0] = "在架商品";
		titles[1] = "下架商品";
	}

	@Override
	public Object instantiateItem(ViewGroup viewGroup, final int position) {
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shelf, viewGroup, false);

		TextView emptyTextView = (TextView) view.findViewById(R.id.emptyTextView);
		emptyTextView.setText("还没有相关的商品");

		LinearLayout loadingLayout = (LinearLayout) view.findViewById(R.id.loadingLayout);
		LinearLayout emptyLayout = (LinearLayout) view.findViewById(R.id.emptyLayout);
		TextView emptyTextView1 = (TextView) emptyLayout.findViewById(R.id.emptyTextView);
		emptyTextView1.setText("没有相关的商品");
		LinearLayout errorLayout = (LinearLayout) view.findViewById(R.id.errorLayout);

		emptyLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);

		PullToRefreshListView listView = (PullToRefreshListView) view.findViewById(R.id.listView);
		lists[position] = listView;
		// The adapter is created only once per tab; later calls reuse it with the newly inflated
		// list view.
		if (pages[position] == null) {
			switch (position) {
			case 0:
				pages[position] = new ItemListAdapter(activity, listView);
				break;
			case 1:
				pages[position] = new OffShelfItemAdapter(activity, listView);
				break;
			default:
				break;
			}

		}

		((ListView) listView.getRefreshableView()).setAdapter(pages[position]);

		// The list stays hidden until TabDataObserver shows it after data arrives.
		listView.setVisibility(View.GONE);
		Button tryAgainBtn = (Button) view.findViewById(R.id.btnTryAgain);
		tryAgainBtn.setOnClickListener(new TabButtonClickListener(this, position, loadingLayout, errorLayout, emptyLayout, listView));
		

		pages[position].registerDataSetObserver(new TabDataObserver(this, loadingLayout, position, errorLayout,
				emptyLayout, listView));

		listView.setOnRefreshListener(new PullRefreshListener(this, position));
		// Both -1 values are MATCH_PARENT for width and height.
		viewGroup.addView(view, -1, -1);
		// Loading starts only after the observer is registered, so its result updates this tab's
		// views.
		pages[position].loadFirstPage();
		return view;
	}

	public void reloadPage(final int position) {
		pages[position].startRefresh();
	}

	@Override
	public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
		viewGroup.removeView((View) obj);
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		// instantiateItem returns the page view itself as its key.
		return view == obj;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	/**
	 * Turns off the refreshing state on every list view created so far.
	 */
	public void stopAllRefreshing(int position) {
		for (int i = 0; i < lists.length; i++)
			if (lists[i] != null)
				lists[i].setRefreshing(false);

	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

}
