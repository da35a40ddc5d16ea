/*
 * Lists places with their title and address. When showSelection is set, the row at selectedIndex
 * shows the tick icon. When a keyword is set, every match of it in a title is drawn orange. Both
 * setters redraw the visible rows through notifyDataSetChanged.
 */
package com.jalvadex.wxd.ui.location.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.location.model.PoiInfo;

import java.util.List;

/**
 * 地点列表：名称和地址。showSelection 时选中的一项带勾；设置了关键字时名称中的关键字高亮。
 */
public class PoiAdapter extends BaseAdapter {

    private final Context context;
    private final List<PoiInfo> pois;
    private final boolean showSelection;
    private String keyword;
    /**
     * Starts at 0, so the first row is ticked until setSelectedIndex is called. The value is not
     * checked against the list size.
     */
    private int selectedIndex = 0;

    public PoiAdapter(Context context, List<PoiInfo> pois, boolean showSelection) {
        this.context = context;
        // The list is kept by reference, so changes the caller makes show up after
        // notifyDataSetChanged.
        this.pois = pois;
        this.showSelection = showSelection;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pois.size();
    }

    @Override
    public Object getItem(int position) {
        return pois.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused and a new one is inflated only when none is given. Every field
        // below is set on each call, so a reused row keeps nothing from before.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.poi_list_item, parent, false);
        }
        PoiInfo poi = pois.get(position);
        ((TextView) view.findViewById(R.id.tv_poi_title)).setText(highlight(poi.title));
        ((TextView) view.findViewById(R.id.tv_poi_address)).setText(poi.address);
        // INVISIBLE rather than GONE keeps the icon's space, so unticked rows keep the same
        // layout.
        view.findViewById(R.id.iv_poi_selected).setVisibility(
                showSelection && position == selectedIndex ? View.VISIBLE : View.INVISIBLE);
        return view;
    }

    private CharSequence highlight(String title) {
        // A null title or an empty keyword returns the title unstyled.
        if (title == null || TextUtils.isEmpty(keyword)) {
            return title;
        }
        SpannableString text = new SpannableString(title);
        // Matches are case-sensitive. For example, "西湖西路" with keyword "西" gets spans at 0..1 and
        // 2..3.
        int start = title.indexOf(keyword);
        while (start >= 0) {
            text.setSpan(new ForegroundColorSpan(Color.rgb(0xFF, 0x66, 0x00)), start, start + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The next search starts after the end of the last match, so overlaps are skipped: in
            // "aaa", the keyword "aa" is marked only at 0..2.
            start = title.indexOf(keyword, start + keyword.length());
        }
        return text;
    }
}
