/*
 * Binds one row per item for tab type 1. The adapter hands its activity, item list and list view
 * to per-row click listeners for preview, edit, take-offline, delete and share. Each listener
 * finds its item from the row position stored in the clicked view's tag. Loading, paging and
 * caching come from BaseItemAdapter.
 */
package com.jalvadex.wxd.ui.item.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.base.ui.view.ViewFinder;
import com.jalvadex.base.util.DateUtils;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.item.model.Item;
import com.jalvadex.wxd.base.task.user.model.UserInfo;
import com.jalvadex.wxd.ui.item.list.base.BaseItemAdapter;

import java.util.Date;

public class ItemListAdapter extends BaseItemAdapter {
    int outOfStockColor = 0;
    int inStockColor = 0;
    boolean isPpSeller;

    public ItemListAdapter(Activity activity, PullToRefreshListView listView) {
        // Tab type 1 selects which item list ItemListTask fetches and which cache key is used.
        super(activity, 1, listView);
        this.outOfStockColor = this.activity.getResources().getColor(R.color.fontgrade);
        this.inStockColor = this.activity.getResources().getColor(R.color.fontgrade2);
        // The user record is read from storage under "User" plus the current uin. If it is
        // missing, or its isppseller field is anything but "1", isPpSeller stays false.
        UserInfo userInfo = (UserInfo) UserInfo.getFromSDB("User" + AppPrefs.getUin());
        if (userInfo != null && "1".equals(userInfo.getIsppseller())) {
            this.isPpSeller = true;
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Listeners are attached only when a row is inflated. One listener instance per row view
        // serves every position that view is recycled for, because each click reads the position
        // from the tag instead of holding an item.
        if (view == null) {
            view = View.inflate(this.activity, R.layout.item_main_item, null);
            ((LinearLayout) ViewFinder.findView(view, R.id.preview)).setOnClickListener(new PreviewClickListener(this));
            ImageView imageView = (ImageView) ViewFinder.findView(view, R.id.wxd_badge);
            imageView = (ImageView) ViewFinder.findView(view, R.id.pc_badge);
            ((LinearLayout) ViewFinder.findView(view, R.id.edit)).setOnClickListener(new EditClickListener(this));
            ((LinearLayout) ViewFinder.findView(view, R.id.offline)).setOnClickListener(new OfflineClickListener(this));
            ((LinearLayout) ViewFinder.findView(view, R.id.delete)).setOnClickListener(new DeleteClickListener2(this));
            ((LinearLayout) ViewFinder.findView(view, R.id.share)).setOnClickListener(new ShareClickListener(this));
        }
        ImageView imageView2 = (ImageView) ViewFinder.findView(view, R.id.wxd_badge);
        ImageView imageView3 = (ImageView) ViewFinder.findView(view, R.id.pc_badge);
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(view, R.id.preview);
        ImageView itemImage = (ImageView) ViewFinder.findView(view, R.id.item_image);
        TextView title = (TextView) ViewFinder.findView(view, R.id.title);
        TextView price = (TextView) ViewFinder.findView(view, R.id.price);
        TextView salenums = (TextView) ViewFinder.findView(view, R.id.salenums);
        TextView stocknum = (TextView) ViewFinder.findView(view, R.id.stocknum);
        TextView updatetime = (TextView) ViewFinder.findView(view, R.id.updatetime);
        LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findView(view, R.id.edit);
        LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findView(view, R.id.offline);
        LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findView(view, R.id.delete);
        LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findView(view, R.id.share);
        ImageView editIcon = (ImageView) ViewFinder.findView(view, R.id.editIcon);
        View findView = ViewFinder.findView(view, R.id.divider);

        // Hides the divider under the last row. With 5 items, position 4 hides it and positions 0
        // to 3 show it.
        if (i == this.items.size() - 1) {
            findView.setVisibility(View.GONE);
        } else {
            findView.setVisibility(View.VISIBLE);
        }
        // the row position lets the shared click listeners find their item
        linearLayout.setTag(Integer.valueOf(i));
        linearLayout2.setTag(Integer.valueOf(i));
        linearLayout3.setTag(Integer.valueOf(i));
        linearLayout4.setTag(Integer.valueOf(i));
        linearLayout5.setTag(Integer.valueOf(i));
        Item item = this.items.get(i);
        ImageLoader.getInstance().displayImage(item.getImg(), itemImage);
        title.setText(item.getTitle());
        price.setText(item.getAllPriceShow());
        salenums.setText("\u9500\u91cf:" + item.getSalenums());
        stocknum.setText("\u5e93\u5b58:" + item.getStocknumShow());
        // The update time is in seconds. The cast to long happens before multiplying, so
        // 1700000000 becomes 1700000000000 milliseconds instead of overflowing an int.
        updatetime.setText(DateUtils.format2("yyyy-MM-dd", new Date(((long) item.getUpdatetime()) * 1000)));
        linearLayout2.setVisibility(View.VISIBLE);
        editIcon.setVisibility(View.VISIBLE);
        // Only iswxditem "1" shows the wxd badge. Any other value, null included, shows the pc
        // badge.
        if ("1".equals(item.getIswxditem())) {
            imageView2.setVisibility(View.VISIBLE);
            imageView3.setVisibility(View.GONE);
        } else {
            imageView2.setVisibility(View.GONE);
            imageView3.setVisibility(View.VISIBLE);
        }
        // Colour is chosen from the raw stocknum, while the text uses getStocknumShow. Only the
        // exact string "0" gets the out-of-stock colour.
        if ("0".equals(item.getStocknum())) {
            stocknum.setTextColor(this.outOfStockColor);
        } else {
            stocknum.setTextColor(this.inStockColor);
        }
        return view;
    }
}
