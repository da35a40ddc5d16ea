/*
 * Holds the cached deal statistics, one single sum per summary period and one list per detail
 * period, plus the time of the last save. isFresh decides whether the data still counts for today
 * and wipes it if not; saveToSDB stamps the time before storing.
 */
package com.jalvadex.wxd.ui.statistics.cache;

import android.util.Log;

import com.jalvadex.base.model.SdbRecord;
import com.jalvadex.base.util.DateUtils;
import com.jalvadex.wxd.base.task.other.model.ShopDealSum;

import java.util.Calendar;
import java.util.List;

@SuppressWarnings("serial")
public class StatisticsCacheData extends SdbRecord {
	public ShopDealSum lastDay;
	public ShopDealSum last3Day;
	public ShopDealSum last7Day;
	public ShopDealSum thisWeek;
	public ShopDealSum thisMonth;
	public List<ShopDealSum> lastDayDeals;
	public List<ShopDealSum> last3DayDeals;
	public List<ShopDealSum> last7DayDeals;
	public List<ShopDealSum> thisWeekDeals;
	public List<ShopDealSum> last30DayDeals;

	/**
	 * Set only by saveToSDB; an instance that has never been saved keeps 0, which isFresh treats
	 * as stale.
	 */
	private long savedTime;
	
	private void clearAll(){
		lastDay = null;
		last3Day = null;
		last7Day = null;
		thisWeek = null;
		thisMonth = null;
		lastDayDeals = null;
		last3DayDeals = null;
		last7DayDeals = null;
		thisWeekDeals = null;
		last30DayDeals = null;
	}
	
	// Cached data is fresh only if it was saved after 10:00 today
	public boolean isFresh() {
		Calendar c1 = Calendar.getInstance();
		c1.set(Calendar.HOUR_OF_DAY, 10);
		c1.clear(Calendar.MINUTE);
		c1.clear(Calendar.SECOND);
		c1.clear(Calendar.MILLISECOND);
		
		Calendar c2 = Calendar.getInstance();
		c2.setTimeInMillis(savedTime);		

		// compareTo returns -1 only when today's 10:00 is earlier than the save time. A save at
		// 10:05 today is fresh, while one at 09:30 today or any time yesterday is stale, and
		// before 10:00 no save counts as fresh.
		boolean isFresh = c1.compareTo(c2)==-1;

		Log.i("缓存命中", isFresh+",缓存时间："+DateUtils.format("yyyy-MM-dd HH:mm:ss", c2.getTime()));
		if (!isFresh) {
			clearAll();
		}
		return isFresh;
	}
	
	@Override
	public void saveToSDB(String uin) {
		// The time is stamped before storing, so isFresh on this object measures from this save.
		savedTime = Calendar.getInstance().getTimeInMillis();
		Log.i("缓存Key", uin);
		super.saveToSDB(uin);
	}
}
