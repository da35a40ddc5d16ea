/*
 * Completes the this-week detail fetch: a non-empty list replaces thisWeekDeals in the shared
 * cache, the cache is persisted, and the detail activity shows the list.
 */
package com.jalvadex.wxd.ui.statistics.cache;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.other.ShopDealSumCallback;
import com.jalvadex.wxd.base.task.other.model.ShopDealSum;
import com.jalvadex.wxd.ui.statistics.StatisticsDetailActivity;

import java.util.List;

class DetailThisWeekCallback extends ShopDealSumCallback{

	final StatisticsCacheManager manager;
	final StatisticsDetailActivity activity;
	final boolean refresh;
	
	DetailThisWeekCallback(StatisticsCacheManager manager,StatisticsDetailActivity activity,boolean refresh){
		this.manager = manager;
		this.activity = activity;
		this.refresh = refresh;
	}
	
	@Override
	public void onShopDealSums(List<ShopDealSum> dealSums) {
		if (dealSums.size()!=0) {
			// Only this one field changes; the other periods already in the cache are kept and
			// saved along with it.
			manager.cache.thisWeekDeals = dealSums;
			manager.cache.saveToSDB(AppPrefs.getUin()+"StatisticsCache");
			activity.showDetails(dealSums, refresh);
		}
	}
	
}
