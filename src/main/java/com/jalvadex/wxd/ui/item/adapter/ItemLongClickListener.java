package com.jalvadex.wxd.ui.item.adapter;

import android.view.View;

class ItemLongClickListener implements android.view.View.OnLongClickListener {
    final ImageGridAdapter adapter;

    ItemLongClickListener(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
	public boolean onLongClick(View view) {
        // Starts dragging the image cell in the grid. Returning false leaves the long click
        // unconsumed.
        adapter.grid.onLongClick(view);
        return false;
    }
}
