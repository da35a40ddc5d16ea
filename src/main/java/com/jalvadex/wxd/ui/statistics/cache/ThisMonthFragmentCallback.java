/*
 * Handles the summary fetch that loadSummary starts for "ftime>-30": the single returned sum is
 * cached as thisMonth, the cache is saved, and the fragment shows the sum as ThisMonth.
 */
package com.jalvadex.wxd.ui.statistics.cache;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.other.ShopDealSumCallback;
import com.jalvadex.wxd.base.task.other.model.ShopDealSum;
import com.jalvadex.wxd.ui.statistics.StatisticsMainFragment;

import java.util.List;

class ThisMonthFragmentCallback extends ShopDealSumCallback{

	final StatisticsCacheManager manager;
	final StatisticsMainFragment fragment;
	
	ThisMonthFragmentCallback(StatisticsCacheManager manager,StatisticsMainFragment fragment){
		this.manager = manager;
		this.fragment = fragment;
	}
	
	@Override
	public void onShopDealSums(List<ShopDealSum> dealSums) {
		// Results with any count other than one are ignored.
		if (dealSums.size()==1) {
			manager.cache.thisMonth = dealSums.get(0);
			manager.cache.saveToSDB(AppPrefs.getUin()+"StatisticsCache");
			fragment.showDeals(dealSums.get(0), StatisticsPeriod.ThisMonth);
		}
	}
	
}
