/*
 * Opens AddOrEditItemActivityV3 for the tapped row's item and waits for a result under request
 * code 33.
 */
package com.jalvadex.wxd.ui.item.adapter;

import android.content.Intent;
import android.view.View;

import com.jalvadex.wxd.base.task.item.model.Item;
import com.jalvadex.wxd.ui.item.AddOrEditItemActivityV3;

class EditClickListener implements View.OnClickListener {
    final ItemListAdapter adapter;

    EditClickListener(ItemListAdapter itemListAdapter) {
        this.adapter = itemListAdapter;
    }

    @Override
    public void onClick(View v) {
        Item item = (Item) this.adapter.items.get(((Integer) v.getTag()).intValue());
        Intent intent = new Intent(this.adapter.activity, AddOrEditItemActivityV3.class);
        intent.putExtra("itemid", item.getItemid());
        // The "pc" flag is true only when iswxditem is exactly "0". For "1" or null it is false.
        intent.putExtra("pc", "0".equals(item.getIswxditem()));
        this.adapter.activity.startActivityForResult(intent, 33);
    }
}
