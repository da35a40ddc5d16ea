/*
 * Feeds an expandable list of pays grouped by day, with a summary header placed first. Pages of 20
 * are requested through GetPayListTask. PayTaskCallback then adds the items and totals and calls
 * notifyDataSetChanged, and the view methods read back the state it fills. Group position 0 is
 * always the header and has no children; position n maps through groupIndex to the day group
 * stored at n-1.
 */
package com.jalvadex.wxd.ui.pay.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalvadex.base.ui.util.ViewFinder;
import com.jalvadex.base.util.DateUtils;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.deal.GetPayListTask;
import com.jalvadex.wxd.base.task.deal.model.Pay;
import com.jalvadex.wxd.base.tip.PriceFormatter;
import com.jalvadex.wxd.ui.deal.adapter.list.DealListLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

public class PayListAdapter extends BaseExpandableListAdapter implements DealListLoader {

    protected Activity activity;
    Handler handler = new Handler();
    protected boolean loadSucceeded = true;

    TreeMap<GroupInfo, List<Pay>> groups = new TreeMap<GroupInfo, List<Pay>>(new GroupComparator(this));
    /**
     * Maps display position to group key, numbered from 0 in the order dates first appear. List
     * positions resolve through this map, not through the TreeMap's sorted order.
     */
    HashMap<Integer, GroupInfo> groupIndex = new HashMap<Integer, GroupInfo>();
    int pageIndex;
    boolean retried = false;
    /**
     * Counts the items added since the last reset; it is compared with serverTotal to decide
     * whether more pages exist.
     */
    int dealCount;
    int serverTotal;
    boolean loading = false;
    String jumpUrl;
    String topText;

    long paidAmount;
    long unpaidAmount;
    long totalAmount;

    public PayListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Requests type 2 until the callback has set retried and type 1 after that. The adapter is
     * marked loading before the task starts.
     */
    void loadPage(final int page) {
        final int type;
        if (!retried) {
            type = 2;
        } else {
            type = 1;
            retried = true;
        }
        loading = true;
        new GetPayListTask(activity, type, page, 20).executeWithListener(new PayTaskCallback(this));
    }

    void addPays(List<Pay> items) {
        for (Pay item : items) {
            GroupInfo gi = new GroupInfo(this);
            // Shipping time arrives in seconds and is scaled to milliseconds for Date. The day key
            // joins the formatted day with its weekday name.
            Date d = new Date(item.getShiptime() * 1000L);
            gi.date = DateUtils.format2("yyyy.MM.dd", d) + " " + DateUtils.getWeekday(d);
            List<Pay> list = groups.get(gi);
            // A new day gets the next display position: after the put, size minus one is its
            // index, so the first day gets 0 and the second gets 1.
            if (list == null) {
                list = new ArrayList<Pay>();
                groups.put(gi, list);
                groupIndex.put(groups.size() - 1, gi);
            }
            list.add(item);
            dealCount++;
        }
    }

    /**
     * Adds up getPrice over a day's items and formats the sum in yuan; a null list gives the
     * formatted zero. For prices 150 and 250, formatYuan receives 400.
     */
    final String sumPrice(List<Pay> pays) {
        long total = 0;
        if (null != pays) {
            for (Pay n : pays) {
                total += n.getPrice();
            }
        }
        return PriceFormatter.formatYuan(total);
    }

    @Override
    public void init() {
        refresh();
    }

    @Override
    public void refresh() {
        // Resets paging and counters and drops all groups before asking for page 0 again. The
        // amounts, top text and jump URL keep their old values until the next response.
        pageIndex = 0;
        dealCount = 0;
        serverTotal = 0;
        retried = false;
        groups.clear();
        groupIndex.clear();
        loading = true;
        loadPage(pageIndex);
    }

    @Override
    public void loadMore() {
        // Moves to the next page without clearing, so new items are appended to the existing day
        // groups.
        pageIndex++;
        loadPage(pageIndex);
    }

    public void onDataChanged(){

    }

    public int getDealCount() { return dealCount; }

    @Override
    public boolean isLoading() { return loading; }

    @Override
    public boolean hasMore() {
        // More pages remain while the added count differs from the server total. With 45 items,
        // the count goes 20, 40, 45 and this turns false after the third page. Before any response
        // both values are 0, so it is false.
        return getDealCount() != getServerTotal();
    }

    @Override
    public Object getChild(int i, int i1) {
        // Subtracts one from the group position to skip the header.
        return groups.get(groupIndex.get(i - 1)).get(i1);
    }

    @Override
    public long getChildId(int i, int i1) {
        return groups.get(groupIndex.get(i - 1)).get(i1).getDealid().hashCode();
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        int group = i - 1;
        // A fresh row stores its container's original background as a tag, so a recycled row can
        // get it back after showing the last-row background.
        if (view == null) {
            view = View.inflate(activity, R.layout.order_item_layout, null);
            View itemContainer = view.findViewById(R.id.order_item_container);
            itemContainer.setTag(R.id.order_item_container, itemContainer.getBackground());
        }

        LinearLayout container = (LinearLayout) ViewFinder.find(view, R.id.order_item_container);
        ImageView img = (ImageView) ViewFinder.find(view, R.id.order_item_img);
        TextView title = (TextView) ViewFinder.find(view, R.id.order_item_name);
        TextView date = (TextView) ViewFinder.find(view, R.id.order_item_create_date);
        TextView price = (TextView) ViewFinder.find(view, R.id.order_item_price);
        TextView dealstatus = (TextView) ViewFinder.find(view, R.id.order_item_deal_status);

        // The last row of a day gets the closing background; every other row gets back the stored
        // original.
        if (i1 == getChildrenCount(i) - 1) {
            container.setBackgroundResource(R.drawable.bg_order_item_last);
        } else {
            container.setBackgroundDrawable((Drawable) container.getTag(R.id.order_item_container));
        }
        Pay deal = groups.get(groupIndex.get(group)).get(i1);
        ImageLoader.getInstance().displayImage(deal.getImg(), img);
        title.setText(deal.getRecvname());
        date.setText("下单日期：" + DateUtils.format2("yyyy.MM.dd ", new Date(deal.getCreatetime() * 1000L)));
        price.setText(PriceFormatter.formatYuan(deal.getPrice()));
        // State "1" shows the paid-out label in the price color. Any other state, null included,
        // shows the awaiting-payment label.
        if ("1".equals(deal.getState())) {
            dealstatus.setText("已打款");
            dealstatus.setTextColor(activity.getResources().getColor(R.color.price));
        } else {
            dealstatus.setText("待打款");
            dealstatus.setTextColor(activity.getResources().getColor(R.color.nonPrice));
        }

        return view;
    }

    @Override
    public int getChildrenCount(int groupIndex) {
        // Position 0, the header, has no children; any other position returns the size of that
        // day's item list.
        return groupIndex == 0 ? 0 : groups.get(this.groupIndex.get(groupIndex - 1)).size();
    }

    @Override
    public Object getGroup(int i) {
        return i == 0 ? 0 : groupIndex.get(i - 1);
    }

    @Override
    public int getGroupCount() {
        // Adds one group for the header, but only when at least one day exists, so an empty list
        // has 0 groups and hasData reports false. With 3 days the count is 4.
        return groupIndex.size() == 0 ? 0 : groupIndex.size() + 1;
    }

    @Override
    public long getGroupId(int i) {
        return i == 0 ? "top".hashCode() : groupIndex.get(i - 1).date.hashCode();
    }

    @Override
    public View getGroupView(int i, boolean expanded, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = View.inflate(activity, R.layout.sell_detail_adapter_item, null);
        }
        TextView topText = (TextView) ViewFinder.find(view, R.id.header_text);
        TextView dateText = (TextView) ViewFinder.find(view, R.id.sell_detail_date);
        TextView sumText = (TextView) ViewFinder.find(view, R.id.sell_day_num);
        View headView = ViewFinder.find(view, R.id.deal_list_head);
        View sellHeadInfo = ViewFinder.find(view, R.id.sell_detail_info);
        // group 0 is the summary header, date groups start at 1
        if (i == 0) {
            topText.setVisibility(View.GONE);
            headView.setVisibility(View.VISIBLE);
            sellHeadInfo.setVisibility(View.GONE);

            // The header shows the paid, unpaid and total amounts from the latest successful
            // response, each formatted with formatWan.
            TextView creditMoney = (TextView) view.findViewById(R.id.sell_credit_money);
            TextView unTransMoney = (TextView) view.findViewById(R.id.sell_untrans_money);
            TextView sumMoney = (TextView) view.findViewById(R.id.sell_sum_money);
            creditMoney.setText(PriceFormatter.formatWan(getPaidAmount()));
            unTransMoney.setText(PriceFormatter.formatWan(getUnpaidAmount()));
            sumMoney.setText(PriceFormatter.formatWan(getTotalAmount()));
        } else {
            topText.setVisibility(View.VISIBLE);
            headView.setVisibility(View.GONE);
            sellHeadInfo.setVisibility(View.VISIBLE);

            int group = i - 1;
            GroupInfo info = groupIndex.get(group);
            dateText.setText(info.date);
            // A day's total is computed once and cached, but only for days before the last one.
            // The last day may still gain items from later pages, so PayTaskCallback sets its
            // total once every item has arrived.
            if (info.total == null && group + 1 < groups.size()) {
                info.total = sumPrice(groups.get(info));
            }
            if (info.total == null) {
                sumText.setText(info.total);
            } else {
                sumText.setText("合计：￥" + info.total);
            }
        }

        return view;
    }

    @Override
    public boolean isLoaded() { return loadSucceeded; }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean hasData() {
        return getGroupCount() > 0;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) { return false; }

    public int getServerTotal() { return serverTotal; }

    public String getJumpUrl() { return jumpUrl; }

    public String getTopText() { return topText; }

    public long getPaidAmount() { return paidAmount; }

    public long getUnpaidAmount() { return unpaidAmount; }

    public long getTotalAmount() { return totalAmount; }
}
