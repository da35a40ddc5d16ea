package com.jalvadex.wxd.ui.item.list.base;

import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.wxd.base.pref.AppPrefs;

import java.util.List;

class LoadCacheTask implements Runnable {
    final BaseItemAdapter adapter;

    LoadCacheTask(BaseItemAdapter baseItemAdapter) {
        this.adapter = baseItemAdapter;
    }

    @Override
    public void run() {
        // The key matches the one ItemLoadCallback saves under, e.g. "ItemMainTab1_" plus the uin
        // for tab 1. With no cache, page 0 is fetched instead. A cached list replaces the items
        // shown and makes it page 0 again (the retry button runs this again).
        List list = (List) ObjectFileStore.loadObject("ItemMainTab" + this.adapter.tabType + "_" + AppPrefs.getUin());
        if (list == null) {
            this.adapter.loadItems(0, 20);
            return;
        }
        this.adapter.loaded = true;
        this.adapter.pageIndex = 0;
        this.adapter.items.clear();
        this.adapter.items.addAll(list);
        this.adapter.notifyDataSetChanged();
        this.adapter.listView.setRefreshing(false);
    }
}
