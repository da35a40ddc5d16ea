/*
 * Handles taps on region rows. The tapped RegionInfo is read from the view tag that
 * RegionAdapter.getView sets, and then the activity either shows child regions or receives the
 * selection.
 */
package com.jalvadex.wxd.ui.location.adapter;

import android.view.View;

import com.jalvadex.wxd.ui.location.model.RegionDao;
import com.jalvadex.wxd.ui.location.model.RegionInfo;

class ItemClickListener implements View.OnClickListener{
    final RegionAdapter adapter;

    ItemClickListener(RegionAdapter adapterx){
        this.adapter=adapterx;
    }

    @Override
    public void onClick(View v) {
        RegionInfo info = (RegionInfo) v.getTag();
        // With selectMode 1, any tap selects at once. Otherwise a mode-0 adapter drills into
        // regions that have children, while leaf regions, and any row in other modes, are
        // selected.
        if(adapter.activity.selectMode == 1){
            adapter.activity.onRegionSelected(info);
        }else{
            if(adapter.mode == 0 && RegionDao.hasChildren(adapter.activity,info.regionId)){
                adapter.activity.showChildRegions(info.regionId);
            }else{
                adapter.activity.onRegionSelected(info);
            }
        }
    }
}
