/*
 * Runs when the user confirms a delete. It sends an item state update with code 3 for the captured
 * item and hands the result to DeleteTaskCallback.
 */
package com.jalvadex.wxd.ui.item.adapter;

import com.jalvadex.base.ui.dialog.OkCallback;
import com.jalvadex.wxd.base.task.item.UpdateItemStateTask;
import com.jalvadex.wxd.base.task.item.model.Item;

class DeleteDialogListener implements OkCallback {
    final DeleteClickListener2 deleteClick;
    final Item item;

    DeleteDialogListener(DeleteClickListener2 deleteClickListener2, Item item) {
        this.deleteClick = deleteClickListener2;
        this.item = item;
    }

    @Override
    public void ok() {
        // The item was captured when the dialog opened, so a list reload between the tap and the
        // confirm does not change which item is updated.
        new UpdateItemStateTask(this.deleteClick.adapter.activity, this.item.getItemid(), 3).executeWithListener(new DeleteTaskCallback(this));
    }
}
