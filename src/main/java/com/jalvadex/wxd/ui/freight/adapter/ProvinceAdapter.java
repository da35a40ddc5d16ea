/*
 * Lists provinces as checkboxes, checked when their id is in ids and disabled when it is in
 * otherIds. A tap edits ids in place, so the caller's list holds the selection without a copy
 * back, and then reports the change to the listener. Rows appear only after setProvinces, and the
 * list is empty until then.
 */
package com.jalvadex.wxd.ui.freight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.freight.model.FreightDest;

import java.util.ArrayList;
import java.util.List;

/**
 * 省份列表。ids 是本规则已选的省份id（直接在这个列表上增删），otherIds 是其它规则已选的省份，不能再选。
 */
public class ProvinceAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> ids;
    private final List<String> otherIds;
    private final ProvinceSelectListener listener;
    private final List<FreightDest> provinces = new ArrayList<FreightDest>();

    public ProvinceAdapter(Context context, List<String> ids, List<String> otherIds, ProvinceSelectListener listener) {
        this.context = context;
        this.ids = ids;
        // A null otherIds becomes an empty list, so every province stays selectable. ids is not
        // guarded, and a null would fail in getView.
        this.otherIds = otherIds == null ? new ArrayList<String>() : otherIds;
        this.listener = listener;
    }

    public void setProvinces(List<FreightDest> list) {
        provinces.clear();
        provinces.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return provinces.size();
    }

    @Override
    public Object getItem(int position) {
        return provinces.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change whenever setProvinces replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Only the view is recycled, so findViewById and a new click listener run on every
            // call.
            view = LayoutInflater.from(context).inflate(R.layout.province_selection_item, parent, false);
        }
        final FreightDest province = provinces.get(position);
        final CheckBox checkBox = (CheckBox) view.findViewById(R.id.province_checkbox);
        checkBox.setText(province.getName());
        checkBox.setChecked(ids.contains(province.getId()));
        // Provinces already taken by other rules stay visible but cannot be tapped.
        checkBox.setEnabled(!otherIds.contains(province.getId()));
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled itself when onClick runs, so isChecked gives the new
                // state.
                boolean selected = checkBox.isChecked();
                if (selected) {
                    // The contains check keeps ids free of duplicates.
                    if (!ids.contains(province.getId())) {
                        ids.add(province.getId());
                    }
                } else {
                    ids.remove(province.getId());
                }
                listener.onProvinceSelected(province, selected);
            }
        });
        return view;
    }
}
