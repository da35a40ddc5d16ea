/*
 * Base pull-to-refresh adapter for a paged list of ActivityItem entries. The constructor calls
 * init, which posts LoadCacheRunnable to show cached rows and then request offset 0. refresh and
 * loadMore start SaleShopTask requests, and their ActivitiesLoadCallback fills items, pageIndex,
 * totalCount and the loading and loaded flags. selectedMap records, by row position, whether each
 * row matches the caller's selected list.
 */
package com.jalvadex.wxd.ui.findmore.adapter;

import android.app.Activity;
import android.os.Handler;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.base.util.DateUtils;
import com.jalvadex.wxd.base.task.note.SaleShopTask;
import com.jalvadex.wxd.base.task.note.model.ActivityItem;
import com.jalvadex.wxd.ui.deal.adapter.list.PullRefreshAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseActivitiesItemAdapter extends PullRefreshAdapter
{
	/**
	 * Holds the caller's list reference itself, not a copy, so markSelected sees later changes
	 * made to that list.
	 */
	private List sourceList;
	boolean loading;
	Date lastUpdateDate;
	/**
	 * Part of the cache file key used by LoadCacheRunnable and ActivitiesLoadCallback.
	 */
	int pageType;
	Handler handler = new Handler();
	/**
	 * Count of 10-item pages received so far. loadMore multiplies it by 10 to get the next offset.
	 */
	int pageIndex = 0;
	int totalCount = 0;
	protected Map<Integer, Boolean> selectedMap;
	protected List<ActivityItem> items = new ArrayList<ActivityItem>();

	public BaseActivitiesItemAdapter(Activity activity, PullToRefreshListView refreshListView, List selectedItems)
	{
		super(activity, refreshListView);
		this.sourceList = selectedItems;
		selectedMap = new HashMap<Integer, Boolean>();
		init();
	}

	/**
	 * page is an item offset, not a page number, as refresh and loadMore show. The flag set here
	 * is cleared by every callback outcome.
	 */
	final void loadPage(int page, final int pagesize)
	{
		loading = true;

		SaleShopTask shopTask = new SaleShopTask(activity, page, pagesize);
		shopTask.execute(new ActivitiesLoadCallback(this, page));
	}

	@Override
	public void init()
	{
		// The 30 ms post runs the cache load on a later pass of this thread's message loop, after
		// the constructor chain has returned.
		handler.postDelayed(new LoadCacheRunnable(this), 30);
	}

	@Override
	public void refresh()
	{
		loadPage(0, 10);
	}

	@Override
	public void loadMore()
	{
		loadPage(pageIndex * 10, 10);
	}

	protected void markSelected()
	{
		// Only the first entry of sourceList is compared, by pageid. An empty list makes every row
		// false. Example: a selected pageid "a" against rows with pageids a and b gives {0:true,
		// 1:false}.
		for (int i = 0; i < items.size(); i++)
		{
			if (sourceList.size() > 0)
			{
				ActivityItem sourceItem = (ActivityItem)sourceList.get(0);
				ActivityItem item = items.get(i);
				if (item.getPageid().equals(sourceItem.getPageid()))
				{
					selectedMap.put(i, true);
				}
				else
				{
					selectedMap.put(i, false);
				}
			}
			else
			{
				selectedMap.put(i, false);
			}
		}
	}

	public String getLastUpdateTime()
	{
		return DateUtils.format2("HH:mm", this.lastUpdateDate);
	}

	@Override
	public boolean isLoading()
	{
		return loading;
	}

	@Override
	public boolean hasMore()
	{
		// Example: 10 of 25 loaded means more remain. 25 of 25 loaded, or an empty list, means
		// none.
		return getCount() > 0 && getCount() != getTotal();
	}

	@Override
	public int getCount()
	{
		return null == items ? 0 : items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	public int getTotal()
	{
		return totalCount;
	}
}
