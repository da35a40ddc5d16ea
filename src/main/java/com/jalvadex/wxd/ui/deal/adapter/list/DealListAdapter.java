/*
 * Base adapter for paged deal lists of one dealType. It holds the deals, the paging counters and
 * the load flags that DealListInitTask and DealListLoadCallback update. Construction schedules the
 * init task; refresh reloads page 0 and loadMore asks for the page after pageIndex, each with ten
 * deals per page. Subclasses supply the row views.
 */
package com.jalvadex.wxd.ui.deal.adapter.list;

import android.app.Activity;
import android.os.Handler;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.base.util.DateUtils;
import com.jalvadex.wxd.base.task.deal.GetDealListTask;
import com.jalvadex.wxd.base.task.deal.model.Deal;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 展示并管理订单列表页，所有tab页共用
 * 
 * <p>
 * 使用分页加载，首次加载本地缓存
 */
public abstract class DealListAdapter extends PullRefreshAdapter {

	/** Deal-List */
	public List<Deal> deals = new ArrayList<Deal>();

	/**
	 * Bound to the looper of the thread that constructs the adapter, so the init task runs on that
	 * thread.
	 */
	Handler handler = new Handler();
	int pageIndex = 0;
	int totalCount = 0;
	boolean loading;
	Date lastRefreshTime;
	protected int dealType;

	public DealListAdapter(Activity activity, int dealType,
			PullToRefreshListView pullToRefreshListView) {
		super(activity, pullToRefreshListView);
		this.dealType = dealType;
		init();
	}

	final void loadPage(int page, int pagesize) {
		loading = true;
		new GetDealListTask(activity, dealType, page, pagesize)
				.executeWithListener(new DealListLoadCallback(this, page));
	}

	@Override
	public void init() {
		// The posted delay makes the cache load run only after this constructor and any subclass
		// constructor have returned.
		handler.postDelayed(new DealListInitTask(this), 30);
	}

	public void onLoaded(int count) {

	}

	@Override
	public void refresh() {
		loadPage(0, 10);
	}

	@Override
	public void loadMore() {
		// pageIndex changes only when a page arrives, so a failed loadMore asks for the same page
		// again.
		loadPage(pageIndex + 1, 10);
	}

	public int getTotalCount() {
		return totalCount;
	}

	public String formatRefreshTime() {
		return DateUtils.format2("HH:mm", lastRefreshTime);
	}

	@Override
	public boolean isLoading() {
		return loading;
	}

	@Override
	public boolean hasMore() {
		// Example: 20 loaded of 35 total gives true; 35 of 35, or an empty list, gives false.
		return getCount() > 0 && getCount() != getTotalCount();
	}

	@Override
	public int getCount() {
		return deals == null ? 0 : deals.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
}
