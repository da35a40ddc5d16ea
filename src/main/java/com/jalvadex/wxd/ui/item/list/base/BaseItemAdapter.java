/*
 * Holds the paged item list for one tab and drives loading through ItemListTask with pages of 20.
 * Requests go out through loadItems, and ItemLoadCallback writes the results back into the
 * adapter. It updates items, pageIndex, totalCount, lastUpdateTime and the loading flag, which
 * hasMore and isLoading then read. LoadCacheTask fills the list from the cached first page on
 * init.
 */
package com.jalvadex.wxd.ui.item.list.base;

import android.app.Activity;
import android.os.Handler;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.base.util.DateUtils;
import com.jalvadex.wxd.base.task.item.ItemListTask;
import com.jalvadex.wxd.base.task.item.model.Item;
import com.jalvadex.wxd.ui.deal.adapter.list.PullRefreshAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class BaseItemAdapter extends PullRefreshAdapter {
    Date lastUpdateTime;
    boolean loading;
    public List<Item> items = new ArrayList<>();
    Handler handler = new Handler();
    int pageIndex = 0;
    int tabType;
    int totalCount = 0;

    public BaseItemAdapter(Activity activity, int tabType, PullToRefreshListView listView) {
        super(activity, listView);
        this.tabType = tabType;
    }

    final void loadItems(int pageIndex, int pageSize) {
        this.loading = true;
        // The page index is captured in the callback, because pageIndex on the adapter only
        // advances once a response arrives.
        new ItemListTask(activity, tabType, pageIndex, pageSize).executeWithListener(new ItemLoadCallback(this, pageIndex));
    }

    @Override
    public void init() {
        // shows the cached first page, or loads it when nothing is cached
        this.handler.postDelayed(new LoadCacheTask(this), 30L);
    }

    @Override
    public void refresh() {
        loadItems(0, 20);
    }

    @Override
    public void loadMore() {
        // A failed load leaves pageIndex unchanged, so the next loadMore asks for the same page
        // again. With pageIndex 1 it requests page 2.
        loadItems(this.pageIndex + 1, 20);
    }

    /**
     * Shows the cached first page, or loads it when nothing is cached.
     */
    public void loadFirstPage() {
        init();
    }

    public String getLastUpdateText() {
        // This reads the server time stored by the last successful page load.
        return DateUtils.format2("HH:mm", this.lastUpdateTime);
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    @Override
    public boolean isLoading() {
        return this.loading;
    }

    @Override
    public boolean hasMore() {
        // Reports nothing more when the list is empty or the last page received is the server's last.
        return getCount() > 0 && this.pageIndex + 1 < getTotalCount();
    }

    @Override
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids come from the item id string's hash, so the same item keeps its id across
        // reloads and reordering.
        return this.items.get(i).getItemid().hashCode();
    }
}
