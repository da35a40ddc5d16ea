/*
 * Runs when the user confirms taking an item offline, and sends a state update for the item
 * captured when the dialog opened.
 */
package com.jalvadex.wxd.ui.item.adapter;

import com.jalvadex.base.ui.dialog.OkCallback;
import com.jalvadex.wxd.base.task.item.UpdateItemStateTask;
import com.jalvadex.wxd.base.task.item.model.Item;

class OfflineDialogListener implements OkCallback {
    final OfflineClickListener offlineClick;
    final Item item;

    OfflineDialogListener(OfflineClickListener offlineClickListener, Item item) {
        this.offlineClick = offlineClickListener;
        this.item = item;
    }

    @Override
    public void ok() {
        // State code 2 is also the value PreviewClickListener reads as item_offline.
        new UpdateItemStateTask(this.offlineClick.adapter.activity, this.item.getItemid(), 2).executeWithListener(new OfflineTaskCallback(this));
    }
}
