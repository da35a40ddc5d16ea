/*
 * Opens StatisticsMainFragment with argument 0 when the uv row is tapped, after reporting a menu
 * state change to the controller; the panel's activity must be a HomeV2ActivityBase.
 */
package com.jalvadex.wxd.ui.homev2.widget.statistics;

import android.view.View;

import com.jalvadex.wxd.ui.homev2.HomeV2ActivityBase;
import com.jalvadex.wxd.ui.statistics.StatisticsMainFragment;

class UvRowClickListener implements View.OnClickListener {
    final StatisticsPanel owner;

    UvRowClickListener(StatisticsPanel owner1) {
        owner = owner1;
    }

    @Override
    public void onClick(View v) {
        owner.controller.onMenuStateChanged(true);
        ((HomeV2ActivityBase) owner.activity).showFragmentDelayed(StatisticsMainFragment.class, Integer.valueOf(0));
    }
}
