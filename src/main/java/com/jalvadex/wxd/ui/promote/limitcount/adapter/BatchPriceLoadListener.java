/*
 * Takes one loaded page of batch prices for LimitCountAdapter and writes it into that adapter's
 * shared fields. Page 0 replaces the whole list, as on init or refresh, and any later page is
 * appended. pageIndex is set to the loaded page so that the next loadMore asks for the page after
 * it. Both error paths clear loading, mark the adapter not loaded and redraw it, leaving the list
 * and pageIndex unchanged.
 */
package com.jalvadex.wxd.ui.promote.limitcount.adapter;

import com.jalvadex.base.io.log.D;
import com.jalvadex.base.util.ServerTime;
import com.jalvadex.wxd.base.task.promote.AllBatchPriceItemListener;
import com.jalvadex.wxd.base.task.promote.model.BatchPrice;

import java.util.List;

class BatchPriceLoadListener extends AllBatchPriceItemListener{
	
	final int startIndex;
	final LimitCountAdapter adapter;
	
	BatchPriceLoadListener(LimitCountAdapter adapter,int startIndex)
	{
		this.adapter = adapter;
		this.startIndex = startIndex;
	}

	@Override
	public void onBatchPricesLoaded(List<BatchPrice> data, int totalCount) {
		adapter.loading = false;
		adapter.loadTime =ServerTime.getInstance().getServerTime();
		adapter.totalCount = totalCount;
		adapter.loaded = true;
		adapter.pageIndex = startIndex;
    	if(startIndex==0)
		{
			adapter.batchPrices.clear();
			adapter.batchPrices.addAll(data);
		}else
		{
			adapter.batchPrices.addAll(data);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public boolean onHandleCommonError(int code, String error) {
		adapter.loading = false;
		adapter.loaded = false;
		adapter.notifyDataSetChanged();
		return super.onHandleCommonError(code, error);
	}

	@Override
	public void onNetError(Exception err) {
		adapter.loading = false;
		adapter.loaded = false;
		adapter.notifyDataSetChanged();
		D.t(this.mContext, "网络异常");
	}
}
