/*
 * Backs a pull-to-refresh list of ProxyItem entries for one shop, fetched 20 per page through
 * ForwardItemTask. init, called from the constructor, schedules ProxyItemCacheLoader, which shows
 * any cached first page and then requests page 0. Each fetch reports to a ProxyItemCallback, which
 * writes items, total, pageNo, lastUpdate and the loading flags back into these package-visible
 * fields and then rebuilds checkedMap.
 */
package com.jalvadex.wxd.ui.findmore.adapter;

import android.app.Activity;
import android.os.Handler;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.base.util.DateUtils;
import com.jalvadex.wxd.base.task.note.ForwardItemTask;
import com.jalvadex.wxd.base.task.note.model.ProxyItem;
import com.jalvadex.wxd.ui.deal.adapter.list.PullRefreshAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 货源列表适配器，分页加载并缓存首页数据
 */
public abstract class AbstractProxyItemAdapter extends PullRefreshAdapter {

	protected List<ProxyItem> items = new ArrayList<ProxyItem>();
	public Map<Integer, Boolean> checkedMap;
	/**
	 * The field initializer creates it, so it binds to the looper of the thread that runs the
	 * constructor, and that thread must have one; the cache loader runs on it.
	 */
	Handler handler = new Handler();
	int pageNo = 0;
	int total = 0;
	boolean loading;
	Date lastUpdate;
	int shopId;
	private List selectedItems;

	public AbstractProxyItemAdapter(Activity activity, int shopid,
			PullToRefreshListView listView,
			List selectedItems) {
		super(activity, listView);
		this.shopId = shopid;
		this.selectedItems = selectedItems;
		checkedMap=new HashMap<Integer, Boolean>();
		init();
	}

	/**
	 * loading is set before the request and only the callback clears it; pno becomes pageNo only
	 * when that page arrives.
	 */
	final void fetchPage(int pno, int pagesize) {
		loading = true;
		new ForwardItemTask(activity, shopId, pno, pagesize)
				.executeWithListener(new ProxyItemCallback(this, pno));
	}

	@Override
	public void init() {
		// 30毫秒后加载本地缓存并请求第一页
		handler.postDelayed(new ProxyItemCacheLoader(this), 30);
	}

	@Override
	public void refresh() {
		fetchPage(0, 20);
	}

	@Override
	public void loadMore() {
		// With pageNo 2 this asks for page 3; if that request fails, pageNo stays 2 and the next
		// loadMore asks for page 3 again.
		fetchPage(pageNo + 1, 20);
	}

	/**
	 * 根据已选列表更新选中状态
	 */
	protected void updateCheckedState() {
		// A position is marked true as soon as a ProxyItem in selectedItems has an equal id, and
		// false when none does or the list is empty; entries of other types are skipped, and every
		// listed item needs a non-null id.
		for (int i = 0; i < items.size(); i++) {
			if(selectedItems.size()>0){
				for (int j = 0; j < selectedItems.size(); j++) {
					if(selectedItems.get(j) instanceof ProxyItem){
						ProxyItem item = (ProxyItem) selectedItems.get(j);
						if (items.get(i).getItemid().equals(item.getItemid())) {
							checkedMap.put(i, true);
							break;
						}else{
							if(j==selectedItems.size()-1){
								checkedMap.put(i, false);
							}
						}
					}else{
						if(j==selectedItems.size()-1){
							checkedMap.put(i, false);
						}
					}
				}
			}else{
				checkedMap.put(i, false);
			}
		}
	}
	
	public String formatLastUpdate() {
		return DateUtils.format2("HH:mm", lastUpdate);
	}
	
	@Override
	public boolean isLoading() {
		return loading;
	}
	
	@Override
	public boolean hasMore() {
		// 40 loaded of 45 gives true; 45 of 45, or an empty list, gives false.
		return getCount() > 0 && getCount() != getTotal();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int i) {
		return items.get(i);
	}

	
	public int getTotal() {
		return total;
	}

	@Override
	public long getItemId(int position) {
		return items.get(position).getItemid().hashCode();
	}

}
