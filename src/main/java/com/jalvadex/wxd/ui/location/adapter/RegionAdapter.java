/*
 * Backs a list of regions for LocationActivity. A region whose name is one character is shown as a
 * letter header that cannot be clicked; any other region is shown as a clickable cell. Each cell
 * carries its RegionInfo as a tag and an ItemClickListener, which reads mode and activity back
 * from this adapter.
 */
package com.jalvadex.wxd.ui.location.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.location.LocationActivity;
import com.jalvadex.wxd.ui.location.model.RegionInfo;

import java.util.List;

public class RegionAdapter extends BaseAdapter {

    LocationActivity activity;
    private List<RegionInfo> regions;

    private ViewHolder holder;
    /**
     * 0 lets taps drill into child regions. Any other value makes every tap a selection, as
     * decided in ItemClickListener.
     */
    int mode = 0;

    public RegionAdapter(LocationActivity _context, List<RegionInfo> _regions) {
        this.activity = _context;
        this.regions = _regions;
    }

    public RegionAdapter(LocationActivity _context, List<RegionInfo> _regions, int mode) {
        this.activity = _context;
        this.regions = _regions;
        this.mode = mode;
    }

    public int getCount() {
        return regions.size();
    }

    public Object getItem(int i) {
        return regions.get(i);
    }

    public long getItemId(int i) {
        // The position serves as the id, so ids follow list order rather than the region.
        return (long) i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        String regionName = regions.get(i).regionName;
        // A new holder and a newly inflated layout are made on every call and the recycled view is
        // ignored, so a header layout and a cell layout are never reused for the wrong kind of
        // row.
        holder = new ViewHolder(this);
        // a one-character name is a letter section header
        if (regionName.length() == 1) {
            view = LayoutInflater.from(activity).inflate(R.layout.layout_fragment_region_list_item_title, null);
            holder.titleView = (TextView) view.findViewById(R.id.title);
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.layout_fragment_region_list_item_cell, null);
            holder.nameView = (TextView) view.findViewById(R.id.region_item_name);
        }

        if (regionName.length() == 1) {
            holder.titleView.setText(regions.get(i).regionName);
        } else {
            // Stores the RegionInfo that ItemClickListener reads back on a tap.
            holder.nameView.setTag(regions.get(i));
            holder.nameView.setOnClickListener(new ItemClickListener(this));
            holder.nameView.setText(regions.get(i).regionName);
        }

        return view;
    }

    @Override
    public boolean isEnabled(int position) {

        // Header rows are disabled so the list never treats them as selectable. This uses the same
        // one-character rule as getView.
        if (regions.get(position).regionName.length() == 1) {
            return false;
        } else {
            return super.isEnabled(position);
        }
    }
}
