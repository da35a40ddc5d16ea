/*
 * Asks the user to confirm deleting the item in the tapped row. Confirming starts
 * DeleteDialogListener, which sends the state change and reports back through DeleteTaskCallback.
 */
package com.jalvadex.wxd.ui.item.adapter;

import android.view.View;

import com.jalvadex.base.ui.dialog.SimpleDialogBuilder;
import com.jalvadex.wxd.base.task.item.model.Item;

class DeleteClickListener2 implements View.OnClickListener {
    final ItemListAdapter adapter;

    DeleteClickListener2(ItemListAdapter itemListAdapter) {
        this.adapter = itemListAdapter;
    }

    @Override
    public void onClick(View v) {
        // The view's tag holds the row position, which ItemListAdapter.getView sets on every bind,
        // so the item is looked up in the adapter's current list.
        Item item = (Item) this.adapter.items.get(((Integer) v.getTag()).intValue());
        new SimpleDialogBuilder(this.adapter.activity).setTitle("\u786e\u5b9a\u5220\u9664\u6b64\u5546\u54c1\uff1f").showWithOkCallback(new DeleteDialogListener(this, item)).show();
    }
}
