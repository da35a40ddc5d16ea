/*
 * Stores the flag passed in by the drag-and-drop grid on the image grid adapter, then refreshes
 * all its cells.
 */
package com.jalvadex.wxd.ui.item.adapter;

class DragModeListener implements ca.laplanete.mobile.pageddragdropgrid.h {
    final ImageGridAdapter adapter;

    DragModeListener(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
	public void a(boolean dragMode) {
        adapter.dragging = dragMode;
        adapter.refreshAll();
    }
}
