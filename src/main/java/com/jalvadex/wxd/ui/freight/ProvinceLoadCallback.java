/*
 * Passes the province list from the loading task to the screen's adapter, which replaces its rows
 * and redraws.
 */
package com.jalvadex.wxd.ui.freight;

import com.jalvadex.wxd.base.task.freight.ProvinceListener;
import com.jalvadex.wxd.base.task.freight.model.FreightDest;

import java.util.List;

/**
 * Shows the provinces that ProvinceTask loaded.
 */
class ProvinceLoadCallback extends ProvinceListener {
    final FreightSelectProvinceActivity activity;

    ProvinceLoadCallback(FreightSelectProvinceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProvinces(List<FreightDest> provinces) {
        // setProvinces copies the list with addAll, so a null list would throw.
        activity.adapter.setProvinces(provinces);
    }
}
