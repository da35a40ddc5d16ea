/*
 * Base pull-to-refresh adapter for a paged list of goods of one type. The constructor calls init,
 * which posts GoodsCacheLoader. refresh and loadMore start an ItemListTask with a
 * GoodsTaskCallback for the requested page. markSelected marks a row when any Item in the caller's
 * selected list shares its itemid.
 */
package com.jalvadex.wxd.ui.findmore.adapter;

import android.app.Activity;
import android.os.Handler;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.base.util.DateUtils;
import com.jalvadex.wxd.base.task.item.ItemListTask;
import com.jalvadex.wxd.base.task.item.model.Item;
import com.jalvadex.wxd.ui.deal.adapter.list.PullRefreshAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseProxyItemAdapter extends PullRefreshAdapter
{
	/**
	 * The caller's list reference itself, not a copy. It may mix Item entries with other model
	 * types.
	 */
	private List sourceList;
	PullToRefreshListView listView2;
	/**
	 * Goods type sent with every ItemListTask request.
	 */
	int type;
	boolean loading;
	Date lastUpdateDate;
	Handler handler = new Handler();
	protected List<Item> items = new ArrayList<Item>();
	int pageIndex = 0;
	int totalCount = 0;
	public Map<Integer, Boolean> selectedMap;

	public BaseProxyItemAdapter(Activity activity, int type, PullToRefreshListView refreshListView, List selectedItems)
	{
		super(activity, refreshListView);
		this.type = type;
		this.listView2 = refreshListView;
		this.sourceList = selectedItems;
		selectedMap = new HashMap<Integer, Boolean>();
		init();
	}

	/**
	 * Unlike the activities adapter, page here is a page number of 20 items. refresh asks for page
	 * 0 and loadMore for pageIndex + 1.
	 */
	final void loadPage(int page, final int pagesize)
	{
		loading = true;

		ItemListTask itemTask = new ItemListTask(activity, type, page, pagesize);
		itemTask.executeWithListener(new GoodsTaskCallback(this, page));
	}

	@Override
	public void init()
	{
		// The 30 ms post defers the cache load to a later pass of this thread's message loop,
		// after construction returns.
		handler.postDelayed(new GoodsCacheLoader(this), 30);
	}

	@Override
	public void refresh()
	{
		loadPage(0, 20);
	}

	@Override
	public void loadMore()
	{
		loadPage(pageIndex + 1, 20);
	}

	protected void markSelected()
	{
		// A row becomes true at the first Item in sourceList with the same itemid. It becomes
		// false only when the last entry is reached without a match, and non-Item entries count as
		// non-matches. Example: [ProxyItem, Item x] against rows x and y gives {0:true, 1:false}.
		for (int i = 0; i < items.size(); i++)
		{
			if (sourceList.size() > 0)
			{
				for (int j = 0; j < sourceList.size(); j++)
				{
					if (sourceList.get(j) instanceof Item)
					{
						Item sourceItem = (Item) sourceList.get(j);
						Item item = items.get(i);
						if (item.getItemid().equals(sourceItem.getItemid()))
						{
							selectedMap.put(i, true);
							break;
						}
						else
						{
							if (j == sourceList.size() - 1)
							{
								selectedMap.put(i, false);
							}
						}
					}
					else
					{
						if (j == sourceList.size() - 1)
						{
							selectedMap.put(i, false);
						}
					}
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
		// Example: 20 of 45 loaded means more remain. An empty list, or count equal to total,
		// means none.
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
		// Ids come from the itemid's hash code, so an id follows its item rather than its row
		// position.
		return items.get(position).getItemid().hashCode();
	}

	public int getTotal()
	{
		return totalCount;
	}
}
