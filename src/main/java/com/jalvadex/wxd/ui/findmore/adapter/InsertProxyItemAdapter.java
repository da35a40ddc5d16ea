/*
 * Adapts proxy items to checkable list rows that show a picture, title, price and sales count.
 * getView reuses rows through the holder kept in the view tag, chooses a corner flag from the
 * item's isJDItem and isHighRewardItem tests, and binds a new click listener on each bind. The
 * constructor copies the starting list into items and requires the activity to implement
 * ProxyItemListener.
 */
package com.jalvadex.wxd.ui.findmore.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.app.AppData;
import com.jalvadex.wxd.base.task.note.model.ProxyItem;
import com.jalvadex.wxd.base.task.user.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class InsertProxyItemAdapter extends BaseProxyItemAdapter {
    List items = new ArrayList();

    ProxyItemListener listener;

    public InsertProxyItemAdapter(Activity a, int refreshType,
                                  PullToRefreshListView pullToRefreshListView, List list) {
        super(a, refreshType, pullToRefreshListView, list);
        this.items.addAll(list);
        // Throws ClassCastException at construction if the activity is not a ProxyItemListener.
        listener = (ProxyItemListener) a;
        UserInfo me = (UserInfo) UserInfo.getFromSDB(
                "User" + AppData.getUserId());
    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {
        final ProxyItem item = b.get(position);

        InsertProxyItemAdapter$ViewHolder holder;

        // Only a new row is inflated and injected; its holder's constructor also hides the divider
        // and stock views.
        if (converView == null) {

            converView = View.inflate(l, R.layout.item_insert_goods, null);
            holder = new InsertProxyItemAdapter$ViewHolder(converView);
            converView.setTag(holder);
        } else {
            holder = (InsertProxyItemAdapter$ViewHolder) converView.getTag();
        }

        ImageLoader.getInstance().displayImage(item.getImgurl(), holder.itemItemGoodsImg);


        holder.itemItemGoodsTitle.setText(item.getTitle());
        holder.itemItemGoodsPrice.setText(item.getPrice());
        // Appending an empty string yields a String, so the CharSequence form of setText is used
        // rather than the form that takes a resource id.
        holder.itemItemGoodsSellCount.setText(item.getSalenum() + "");
        holder.itemInsertGoodsCheckbox.setChecked(c.get(position));
        // Flag order: an item that passes isJDItem gets the same flag whether or not it is high
        // reward, and only an item that fails isJDItem but is high reward gets the high-profit
        // flag. When neither test holds, the flag is hidden, which also clears any flag left on a
        // recycled row.
        if (item.isJDItem() && item.isHighRewardItem()) {
            holder.itemItemGoodsImgSuperscript.setBackgroundResource(R.drawable.btn_jd_home_flag);
            holder.itemItemGoodsImgSuperscript.setVisibility(View.VISIBLE);
        } else if (item.isJDItem()) {
            holder.itemItemGoodsImgSuperscript.setBackgroundResource(R.drawable.btn_jd_home_flag);
            holder.itemItemGoodsImgSuperscript.setVisibility(View.VISIBLE);
        } else if (item.isHighRewardItem()) {
            holder.itemItemGoodsImgSuperscript.setBackgroundResource(R.drawable.btn_highprofit_flag);
            holder.itemItemGoodsImgSuperscript.setVisibility(View.VISIBLE);
        } else {
            holder.itemItemGoodsImgSuperscript.setVisibility(View.GONE);
        }
        // A fresh listener on each bind, so the captured position, item and holder match the row
        // on screen.
        holder.itemItemTabToplayout.setOnClickListener(new ProxyItemClickListener(this, position, item, holder));
        return converView;
    }

    /**
     * Null or empty input leaves items empty; non-empty input replaces its contents with the given
     * elements.
     */
    public void setItems(List items) {
        this.items.clear();
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
    }
}
