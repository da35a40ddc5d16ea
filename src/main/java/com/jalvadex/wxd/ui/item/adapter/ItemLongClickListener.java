package com.jalvadex.wxd.ui.item.adapter;

import android.view.View;

class ItemLongClickListener implements android.view.View.OnLongClickListener {
    final ImageGridAdapter adapter;

    ItemLongClickListener(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
	public boolean onLongClick(View view) {
        // Removes the row whose position is in the view's tag. Returning false leaves the long
        // click unconsumed.
        adapter.stockEditAdapter.removeRow(view);
        return false;
    }
}
