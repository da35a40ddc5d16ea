/*
 * Opens the tapped row's item page in WebTopZActivity, passing the item's id and state so the page
 * can act on it.
 */
package com.jalvadex.wxd.ui.item.adapter;

import android.view.View;

import com.jalvadex.wxd.base.task.item.model.Item;
import com.jalvadex.wxd.ui.common.WebTopZActivity;
import com.jalvadex.wxd.ui.common.itemaction.ItemState;
import com.jalvadex.wxd.ui.common.itemaction.ItemStatus;

class PreviewClickListener implements View.OnClickListener {
    final ItemListAdapter adapter;

    PreviewClickListener(ItemListAdapter itemListAdapter) {
        this.adapter = itemListAdapter;
    }

    @Override
    public void onClick(View v) {
        Item item = (Item) this.adapter.items.get(((Integer) v.getTag()).intValue());
        // State "2" maps to item_offline and any other value, null included, to item_online. The
        // last ItemState flag is true only for iswxditem "0", matching EditClickListener's "pc"
        // extra.
        WebTopZActivity.startWithShareConfig(this.adapter.activity, "\u9884\u89c8\u5546\u54c1", item.getH5url(), false, false, null, new ItemState("2".equals(item.getState()) ? ItemStatus.item_offline : ItemStatus.item_online, item.getItemid(), "0".equals(item.getIswxditem())));
    }
}
