package com.jalvadex.wxd.ui.location;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Shows the cover over the map while the soft keyboard is open (the visible part of the window is
 * then much shorter than the screen), and hides it when the keyboard closes.
 */
class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final MapLocationActivity activity;

    LayoutListener(MapLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        View root = activity.activityRootView;
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int hidden = root.getRootView().getHeight() - visible.height();
        boolean keyboardShown = hidden > root.getResources().getDisplayMetrics().density * 150;
        activity.v_conver.setVisibility(keyboardShown ? View.VISIBLE : View.GONE);
    }
}
