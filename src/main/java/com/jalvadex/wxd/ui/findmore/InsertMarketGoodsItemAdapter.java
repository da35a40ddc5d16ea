/*
 * Renders each ProxyItem of the market list as a row with picture, title, price and sales count.
 * Taps on a row become pick or unpick calls on the hosting Activity through ItemSelectCallback.
 * The checked state of each position lives in checkedMap from the base adapter. The number already
 * picked is read from the fragment's goods list, which the limit check depends on.
 */
package com.jalvadex.wxd.ui.findmore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.wxd.R;
import com.jalvadex.base.io.log.D;
import com.jalvadex.wxd.base.task.note.model.ProxyItem;
import com.jalvadex.wxd.ui.findmore.adapter.AbstractProxyItemAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Goods rows of InsertMarketGoodsFragment with a checkbox each; at most 6 goods can be picked. The
 * Activity must implement ItemSelectCallback.
 */
class InsertMarketGoodsItemAdapter extends AbstractProxyItemAdapter {

    final InsertMarketGoodsFragment fragment;
    final ItemSelectCallback host;

    InsertMarketGoodsItemAdapter(InsertMarketGoodsFragment fragment, Activity activity, int type,
                                 PullToRefreshListView listView, List list) {
        super(activity, type, listView, list);
        this.fragment = fragment;
        // The cast throws ClassCastException at construction if the Activity does not implement
        // ItemSelectCallback.
        this.host = (ItemSelectCallback) activity;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ProxyItem item = items.get(position);
        final MarketGoodsViewHolder holder;
        // Recycled rows reuse the holder kept in the view's tag, so the views are bound only once
        // per inflated row.
        if (view == null) {
            view = View.inflate(activity, R.layout.insert_proxy_goods_item, null);
            holder = new MarketGoodsViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (MarketGoodsViewHolder) view.getTag();
        }
        ImageLoader.getInstance().displayImage(item.getImgurl(), holder.itemItemGoodsImg);
        holder.itemItemGoodsTitle.setText(item.getTitle());
        holder.itemItemGoodsPrice.setText(item.getPrice());
        holder.itemItemGoodsSellCount.setText("" + item.getSalenum());
        // checkedMap needs an entry for every position. A missing one returns null and
        // booleanValue throws.
        holder.itemInsertGoodsCheckbox.setChecked(checkedMap.get(position).booleanValue());
        holder.itemItemTabToplayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unpicking is always allowed. Picking is refused once the fragment already holds
                // 6 goods: with 6 picked, a seventh tap leaves the box unchecked and shows a
                // toast.
                if (checkedMap.get(position)) {
                    checkedMap.put(position, false);
                    host.onItemUnSelected(item);
                } else if (fragment.goods.size() >= 6) {
                    checkedMap.put(position, false);
                    D.t(activity, "您最多只能添加6条哦");
                } else {
                    checkedMap.put(position, true);
                    host.onItemSelected(item);
                }
                // The listener sits on the row layout, so after each tap the box is set from
                // checkedMap to match the decision above.
                holder.itemInsertGoodsCheckbox.setChecked(checkedMap.get(position));
            }
        });
        return view;
    }
}
