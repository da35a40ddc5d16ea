/*
 * Shares the tapped row's item as a link. It uses the item's title, image, share URL and id, and
 * takes the description from AppPrefs, so every item shares the same description text.
 */
package com.jalvadex.wxd.ui.item.adapter;

import android.view.View;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.item.model.Item;
import com.jalvadex.wxd.ui.common.ShareHelper;

class ShareClickListener implements View.OnClickListener {
    final ItemListAdapter adapter;

    ShareClickListener(ItemListAdapter itemListAdapter) {
        this.adapter = itemListAdapter;
    }

    @Override
    public void onClick(View v) {
        Item item = (Item) this.adapter.items.get(((Integer) v.getTag()).intValue());
        ShareHelper.shareLink(this.adapter.activity, item.getTitle(), AppPrefs.getShareItemDesc(), item.getImg(), item.getShareurl(), item.getItemid());
    }
}
