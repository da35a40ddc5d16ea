/*
 * Adapts goods items to checkable list rows that show a picture, title, price, sales and stock.
 * getView reuses row views through a holder stored in the view tag, sets a corner flag from the
 * image address and the mode, and attaches a fresh click listener on each bind. The constructor
 * copies the starting list into items and takes the activity as its GoodsItemListener.
 */
package com.jalvadex.wxd.ui.findmore.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.app.AppData;
import com.jalvadex.wxd.base.task.item.model.Item;
import com.jalvadex.wxd.base.task.user.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class InsertGoodsItemAdapter extends BaseListAdapter {
    /**
     * Filled with the elements of the constructor's list and later replaced by setItems.
     */
    List items = new ArrayList();
    /**
     * Set once at construction; when it is 4, getView skips showing the corner flag for images
     * that fail the host check.
     */
    private int mode;

    GoodsItemListener listener;

    public InsertGoodsItemAdapter(Activity a, int refreshType,
            PullToRefreshListView pullToRefreshListView, List list, int mode) {
        super(a, refreshType, pullToRefreshListView, list);
        this.items.addAll(list);
        // The activity must implement GoodsItemListener; otherwise this cast throws
        // ClassCastException when the adapter is built.
        listener = (GoodsItemListener) a;
        this.mode = mode;
        UserInfo me = (UserInfo) UserInfo.getFromSDB(
                "User" + AppData.getUserId());
    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {
        final Item item = c.get(position);

        InsertGoodsItemAdapter$ViewHolder holder;

        // Inflating and injecting happen only for a new row; a recycled row brings its holder back
        // through the tag.
        if (converView == null) {

            converView = View.inflate(l, R.layout.item_insert_goods, null);
            holder = new InsertGoodsItemAdapter$ViewHolder(converView);
            converView.setTag(holder);
        } else {
            holder = (InsertGoodsItemAdapter$ViewHolder) converView.getTag();
        }

        // Images not hosted on paipaiimg.com get the flag, except in mode 4
        String imgurl = item.getImg();
        // Worked cases: an empty address, or one that contains the checked host substring, hides
        // the flag. Any other address shows it, except when mode is 4, where the flag's visibility
        // is left as it was.
        if (!TextUtils.isEmpty(imgurl)
                && (!imgurl.contains("paipaiimg.com"))
                ) {
            if (mode == 4) {

            } else {
                holder.itemItemGoodsImgSuperscript.setBackgroundResource(R.drawable.btn_jd_home_flag);
                holder.itemItemGoodsImgSuperscript.setVisibility(View.VISIBLE);
            }
        } else {
            holder.itemItemGoodsImgSuperscript.setVisibility(View.GONE);
        }
        ImageLoader.getInstance().displayImage(item.getImg(), holder.itemItemGoodsImg);


        holder.itemItemGoodsTitle.setText(item.getTitle());
        holder.itemItemGoodsPrice.setText(item.getAllPriceShow());
        holder.itemItemGoodsSellCount.setText(item.getSalenums());
        holder.itemItemGoodsSellStock.setText(item.getStocknum());
        // The checkbox state is set on every bind, so a recycled row does not keep the previous
        // row's tick.
        holder.itemInsertGoodsCheckbox.setChecked(d.get(position));

        // A new listener is made on each bind and captures this position, item and holder, so a
        // click refers to the row now shown rather than the one the view was first made for.
        holder.itemItemTabToplayout.setOnClickListener(new GoodsItemClickListener(this, position, item, holder));
        return converView;
    }

    /**
     * Null or empty input leaves items empty; otherwise items receives the elements of the given
     * list.
     */
    public void setItems(List items) {
        this.items.clear();
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
    }
}
