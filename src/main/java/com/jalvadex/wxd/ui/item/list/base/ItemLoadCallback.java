/*
 * Receives the result of one item list page request and writes it into the adapter's shared state.
 * A success stores the page count, server time and page index. Page 0 replaces the list and is
 * saved to storage, and later pages are appended. Either kind of failure clears the loading and
 * loaded flags and redraws the list.
 */
package com.jalvadex.wxd.ui.item.list.base;

import com.jalvadex.base.io.log.D;
import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.base.util.ServerTime;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.item.ItemListCallback;
import com.jalvadex.wxd.base.task.item.model.Item;

import java.io.Serializable;
import java.util.List;

class ItemLoadCallback extends ItemListCallback {
    final BaseItemAdapter adapter;
    /**
     * This is the page this request asked for, recorded when the request was sent. It is copied
     * into the adapter only after a success.
     */
    final int pageIndex;

    ItemLoadCallback(BaseItemAdapter baseItemAdapter, int i) {
        this.adapter = baseItemAdapter;
        this.pageIndex = i;
    }

    @Override
    public void onItemList(int i, List<Item> list) {
        this.adapter.loading = false;
        this.adapter.lastUpdateTime = ServerTime.getInstance().getServerTime();
        // i is the server's page count, which hasMore compares against the pages received.
        this.adapter.totalCount = i;
        this.adapter.loaded = true;
        this.adapter.pageIndex = this.pageIndex;
        if (this.pageIndex == 0) {
            // the first page replaces the list and is cached per tab and user
            this.adapter.items.clear();
            this.adapter.items.addAll(list);
            // Only the first page is cached. For tab 1 the key is "ItemMainTab1_" plus the uin,
            // the key LoadCacheTask reads.
            ObjectFileStore.saveObject("ItemMainTab" + this.adapter.tabType + "_" + AppPrefs.getUin(), (Serializable) this.adapter.items);
        } else {
            this.adapter.items.addAll(list);
        }
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onHandleCommonError(int i, String str) {
        this.adapter.loading = false;
        this.adapter.loaded = false;
        this.adapter.notifyDataSetChanged();
        // The return value comes from the parent's common error handling, after the adapter flags
        // are reset.
        return super.onHandleCommonError(i, str);
    }

    @Override
    public void onNetError(Exception e) {
        // A network failure keeps any items already shown and only resets the flags, so the list
        // stays visible.
        this.adapter.loading = false;
        this.adapter.loaded = false;
        this.adapter.notifyDataSetChanged();
        D.t(this.mContext, "\u7f51\u7edc\u5f02\u5e38");
    }
}
