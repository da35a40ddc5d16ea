/*
 * Turns the proxy goods list into checkable rows. getView recycles row views through a ViewHolder
 * kept as the view tag, loads the image with ImageLoader, fills title, price and sale count,
 * restores the checked state from checkedMap, and attaches a click listener for the row. The
 * hosting activity is kept as an ItemSelectCallback.
 */
package com.jalvadex.wxd.ui.findmore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.note.model.ProxyItem;
import com.jalvadex.wxd.base.task.user.model.UserInfo;
import com.jalvadex.wxd.ui.findmore.adapter.AbstractProxyItemAdapter;

import java.util.List;

class InsertProxyGoodsFragment$InsertProxyGoodsItemAdapter extends AbstractProxyItemAdapter
{
    final InsertProxyGoodsFragment fragment;
    ItemSelectCallback host;

    public InsertProxyGoodsFragment$InsertProxyGoodsItemAdapter(final InsertProxyGoodsFragment fragment, final Activity activity, final int type, final PullToRefreshListView pullToRefreshListView, final List list) {
        super(activity, type, pullToRefreshListView, list);
        this.fragment = fragment;
        // The activity must implement ItemSelectCallback, or this cast throws when the adapter is
        // built.
        this.host = (ItemSelectCallback)activity;
        UserInfo.getFromSDB("User" + AppPrefs.getUin());
    }

    @Override
    public View getView(final int position, View view, final ViewGroup viewGroup) {
        final ProxyItem item = this.items.get(position);
        InsertProxyGoodsFragment$InsertProxyGoodsItemAdapter$ViewHolder viewHolder;
        // A null view means there is nothing to recycle, so a row is inflated and its holder
        // attached as the tag; otherwise the tag holds the holder from an earlier inflate.
        if (view == null) {
            view = View.inflate(this.activity, R.layout.insert_proxy_goods_item, null);
            viewHolder = new InsertProxyGoodsFragment$InsertProxyGoodsItemAdapter$ViewHolder(this, view);
            view.setTag(viewHolder);
        }
        else {
            viewHolder = (InsertProxyGoodsFragment$InsertProxyGoodsItemAdapter$ViewHolder)view.getTag();
        }
        ImageLoader.getInstance().displayImage(item.getImgurl(), viewHolder.itemItemGoodsImg);
        viewHolder.itemItemGoodsTitle.setText(item.getTitle());
        viewHolder.itemItemGoodsPrice.setText(item.getPrice());
        viewHolder.itemItemGoodsSellCount.setText("" + item.getSalenum());
        // checkedMap must hold an entry for every position; a missing one gives null, and unboxing
        // it throws.
        viewHolder.itemInsertGoodsCheckbox.setChecked(this.checkedMap.get(position).booleanValue());
        // A new listener on each bind keeps position, item and holder in step with the recycled
        // row.
        viewHolder.itemItemTabToplayout.setOnClickListener(new ProxyItemClickListener(this, position, item, viewHolder));
        return view;
    }
}
