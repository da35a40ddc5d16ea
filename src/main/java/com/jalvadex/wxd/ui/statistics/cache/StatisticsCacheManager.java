/*
 * Serves deal statistics to the statistics screens from one process-wide cache, fetching through
 * ShopDealSumTask only when a period is missing or stale. getInstance lazily builds the single
 * manager, loading the cache stored under the current uin or starting empty, and reset drops it.
 * loadSummary and loadDetail map a time-range string to a cache field and show a hit at once. On a
 * miss they start a task whose period-specific callback fills the field, saves the cache and
 * updates the screen.
 */
package com.jalvadex.wxd.ui.statistics.cache;

import android.app.Activity;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.other.ShopDealSumTask;
import com.jalvadex.wxd.ui.statistics.StatisticsDetailActivity;
import com.jalvadex.wxd.ui.statistics.StatisticsMainFragment;

/**
 * 数据统计数据缓存管理器
 */
public class StatisticsCacheManager {
	private static StatisticsCacheManager instance=null;

	/**
	 * Shared with the callbacks in this package, which write fetched results into it and save it.
	 */
	StatisticsCacheData cache;

	private StatisticsCacheManager(){
		// Reads with the same uin-based key the callbacks save under; when no record is found the
		// result is null, and an empty cache is used instead.
		cache = (StatisticsCacheData) StatisticsCacheData.getFromSDB(AppPrefs.getUin()+"StatisticsCache");
		if (cache==null) {
			cache = new StatisticsCacheData();
		}
	}

	/**
	 * 此方法用于让此对象重置。
	 */
	public static void reset(){
		// The next getInstance call builds a new manager and reloads the cache under whichever uin
		// is current at that moment.
		instance = null;
	}
	public static StatisticsCacheManager getInstance(){
		if (instance==null) {
			instance = new StatisticsCacheManager();
		}
		return instance;
	}

	/**
	 * Shows the detail list for timeRange, either from the cache or after a fetch of type "2".
	 * cached is passed unchanged to showDetails on both paths, and a timeRange other than the five
	 * handled strings does nothing.
	 */
	public void loadDetail(Activity context,String timeRange,StatisticsDetailActivity activity,boolean cached) {
		cache.isFresh();
		if ("ftime:{last}".equals(timeRange)) {
			// isFresh() runs before any period is read, and when stale it clears every period, so
			// all later lookups fetch.
			if (cache.lastDayDeals!=null&&cache.isFresh()) {
				activity.showDetails(cache.lastDayDeals, cached);
			}
			else {
				new ShopDealSumTask(context, "2", "ftime:{last}", null).execute(new DetailLastDayCallback(this, activity, cached));
			}
		}
		// A new if chain starts here; "ftime:{last}" matches none of its strings, so at most one
		// branch runs per call.
		if ("ftime>-3".equals(timeRange)) {
			if (cache.last3DayDeals!=null&&cache.isFresh()) {
				activity.showDetails(cache.last3DayDeals, cached);
			}
			else {
				new ShopDealSumTask(context, "2",timeRange, null).execute(new DetailLast3DayCallback(this, activity, cached));
			}
		}
		else if ("ftime>-7".equals(timeRange)) {
			if (cache.last7DayDeals!=null&&cache.isFresh()) {
				activity.showDetails(cache.last7DayDeals, cached);
			}
			else {
				new ShopDealSumTask(context, "2", timeRange, null).execute(new DetailLast7DayCallback(this, activity, cached));
			}
		}
		else if ("ftime>{thisWeek}".equals(timeRange)) {
			if (cache.thisWeekDeals!=null&&cache.isFresh()) {
				activity.showDetails(cache.thisWeekDeals, cached);
			}
			else {
				new ShopDealSumTask(context, "2", timeRange, null).execute(new DetailThisWeekCallback(this, activity, cached));
			}
		}
		else if ("ftime>-30".equals(timeRange)) {
			if (cache.last30DayDeals!=null&&cache.isFresh()) {
				activity.showDetails(cache.last30DayDeals, cached);
			}
			else {
				new ShopDealSumTask(context, "2", timeRange, null).execute(new DetailLast30DayCallback(this, activity, cached));
			}
		}
	}

	/**
	 * Works like loadDetail but for a single summary sum fetched with type "1"; here "ftime>-30"
	 * maps to thisMonth and ThisMonth.
	 */
	public void loadSummary(Activity context,String period,StatisticsMainFragment fragment) {
		// The result is unused: the call wipes a stale cache so that the null checks below send
		// every period to a fetch.
		cache.isFresh();
		if ("ftime:{last}".equals(period)) {
			if (cache.lastDay!=null&&cache.isFresh()) {
				fragment.showDeals(cache.lastDay,StatisticsPeriod.LastDay);
			}
			else {
				new ShopDealSumTask(context, "1",period, null).execute(new LastDayFragmentCallback(this, fragment));
			}
		}
		else if ("ftime>-3".equals(period)) {
			if (cache.last3Day!=null&&cache.isFresh()) {
				fragment.showDeals(cache.last3Day, StatisticsPeriod.Last3Day);
			}
			else {
				new ShopDealSumTask(context, "1", period, null).execute(new Last3DayFragmentCallback(this, fragment));
			}
		}
		else if ("ftime>-7".equals(period)) {
			if (cache.last7Day!=null&&cache.isFresh()) {
				fragment.showDeals(cache.last7Day, StatisticsPeriod.Last7Day);
			}
			else {
				new ShopDealSumTask(context, "1", period, null).execute(new Last7DayFragmentCallback(this, fragment));
			}
		}
		else if ("ftime>{thisWeek}".equals(period)) {
			if (cache.thisWeek!=null&&cache.isFresh()) {
				fragment.showDeals(cache.thisWeek, StatisticsPeriod.ThisWeek);
			}
			else {
				new ShopDealSumTask(context, "1", period, null).execute(new ThisWeekFragmentCallback(this, fragment));
			}
		}
		else if ("ftime>-30".equals(period)) {
			if (cache.thisMonth!=null&&cache.isFresh()) {
				fragment.showDeals(cache.thisMonth, StatisticsPeriod.ThisMonth);
			}
			else {
				new ShopDealSumTask(context, "1", period, null).execute(new ThisMonthFragmentCallback(this, fragment));
			}
		}
	}
}
