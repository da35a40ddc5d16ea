package com.jalvadex.wxd.ui.freight.adapter;

import com.jalvadex.wxd.base.task.freight.model.FreightDest;

/**
 * Told when a province is ticked or unticked in ProvinceAdapter.
 */
public interface ProvinceSelectListener {
    void onProvinceSelected(FreightDest province, boolean selected);
}
