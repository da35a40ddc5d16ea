/*
 * Sends a plain click on an image grid cell to the adapter's long-click callback, with the cell
 * position read from its tag.
 */
package com.jalvadex.wxd.ui.item.adapter;

import android.view.View;

class ItemClickListener implements android.view.View.OnClickListener {
    final ImageGridAdapter adapter;

    ItemClickListener(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
	public void onClick(View v) {
        int pos = ((Integer)v.getTag()).intValue();
        adapter.itemLongClickCallback.onItemClick(null, v, pos, 0L);
    }
}
