/*
 * Holds the row's views; only titleView or only nameView is set, depending on the row's layout.
 */
package com.jalvadex.wxd.ui.location.adapter;

import android.widget.TextView;

class ViewHolder{
    final RegionAdapter adapter;
    TextView titleView;
    TextView nameView;
    ViewHolder(RegionAdapter adapterx){
        this.adapter=adapterx;
    }
}
