/*
 * Receives the result of one SaleShopTask page request and writes it straight into the owning
 * adapter's fields. A page-0 result replaces the list and is cached under a key built from
 * pageType and the user's uin; any later page is appended. Every outcome clears the loading flag
 * and calls the list view's j(). Success and both error paths also notify observers, and the two
 * errors mark the data as not loaded.
 */
package com.jalvadex.wxd.ui.findmore.adapter;

import com.jalvadex.base.io.log.D;
import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.base.util.ServerTime;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.note.SaleShopListener;
import com.jalvadex.wxd.base.task.note.model.ActivityItem;

import java.io.Serializable;
import java.util.List;

class ActivitiesLoadCallback extends SaleShopListener
{
	final BaseActivitiesItemAdapter owner;
	final int page;

	ActivitiesLoadCallback(BaseActivitiesItemAdapter owner, int page)
	{
		this.owner = owner;
		this.page = page;
	}

	@Override
	public void onEmpty()
	{
		// An empty result leaves items, loaded, pageIndex and the update time untouched, and sends
		// no change notification.
		owner.loading = false;
		owner.listView.j();
	}

	@Override
	public void onItems(List<ActivityItem> activityItems, int total)
	{
		owner.loading = false;
		owner.lastUpdateDate = ServerTime.getInstance().getServerTime();
		owner.totalCount = total;

		owner.loaded = true;
		// page is the request offset. Offset 0 resets pageIndex to 1 and any other offset adds
		// one. After a refresh, loadMore asks for offset 10; after that page arrives, pageIndex is
		// 2 and the next offset is 20.
		owner.pageIndex = page == 0 ? 1 : owner.pageIndex + 1;

		if (page == 0)
		{
			owner.items.clear();
			owner.items.addAll(activityItems);
			ObjectFileStore.saveObject("ActivityItem" + owner.pageType + "_" + AppPrefs.getUin(), (Serializable) owner.items);
		}
		else
		{
			owner.items.addAll(activityItems);
		}

		// 设置选中
		owner.markSelected();

		owner.listView.j();
		owner.notifyDataSetChanged();
	}

	@Override
	public boolean onHandleCommonError(int returncode, String errormsg)
	{
		owner.loading = false;
		owner.loaded = false;
		owner.listView.j();
		owner.notifyDataSetChanged();
		// The superclass still handles the error code, and its return value is passed through
		// unchanged.
		return super.onHandleCommonError(returncode, errormsg);
	}

	@Override
	public void onNetError(Exception e)
	{
		owner.loading = false;
		owner.loaded = false;
		owner.listView.j();
		owner.notifyDataSetChanged();
		D.t(mContext, "网络异常");
	}
}
