/*
 * Caches one list row's child views, stored as the row's tag, so getView can refill a recycled row
 * without finding its views again.
 */
package com.jalvadex.wxd.ui.msgcenter.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder {
    final MsgListAdapter adapter;

    public ViewHolder(MsgListAdapter adapter) {
        this.adapter = adapter;
    }

    ImageView unreadDot, iconView;
    TextView titleView, titleReadView, timeView, viceTitleView, tagUnreadView, tagReadView;
}
