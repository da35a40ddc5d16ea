/*
 * Mirrors each checkbox change of ProvinceAdapter into the screen's list of chosen province names.
 */
package com.jalvadex.wxd.ui.freight;

import com.jalvadex.wxd.base.task.freight.model.FreightDest;
import com.jalvadex.wxd.ui.freight.adapter.ProvinceSelectListener;

/**
 * Keeps the names of the chosen provinces in step with the ids the adapter changes.
 */
class ProvinceSelectCallback implements ProvinceSelectListener {
    final FreightSelectProvinceActivity activity;

    ProvinceSelectCallback(FreightSelectProvinceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProvinceSelected(FreightDest province, boolean selected) {
        if (selected) {
            // The contains check keeps a name from being added twice. remove drops only its first
            // occurrence.
            if (!activity.nameList.contains(province.getName())) {
                activity.nameList.add(province.getName());
            }
        } else {
            activity.nameList.remove(province.getName());
        }
    }
}
