/*
 * Receives GetPayListTask results for a PayListAdapter and writes them straight into its fields.
 * On success it appends the items, may trigger one reload, then stores the totals and notifies.
 * Both error paths mark the load as failed and not loading, notify, and still run the base
 * handling.
 */
package com.jalvadex.wxd.ui.pay.adapter;

import com.jalvadex.base.util.StringUtils;
import com.jalvadex.wxd.base.task.deal.PayListListener;
import com.jalvadex.wxd.base.task.deal.model.Pay;

import java.util.List;

class PayTaskCallback extends PayListListener{
    final PayListAdapter owner;

    PayTaskCallback(PayListAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void onPayList(int pageIndex, List<Pay> items, int dealTotal, String jumpUrl, String topText, long paidAmount, long unpaidAmount, long totalAmount) {
        owner.loadSucceeded = true;
        owner.loading = false;
        // Every page except page 1 replaces the top text and link; page 1 fills them only when no
        // top text is set yet.
        if (pageIndex != 1) {
            owner.topText = topText;
            owner.jumpUrl = jumpUrl;
        } else if (StringUtils.isEmpty(owner.topText)) {
            owner.topText = topText;
            owner.jumpUrl = jumpUrl;
        }

        owner.addPays(items);

        // If the first pass of a refresh already holds every item, the counters reset to page 0
        // and one more request is sent, now with type 1. Observers are not notified for that first
        // pass.
        if (!owner.retried && owner.dealCount == dealTotal) {
            owner.retried = true;
            owner.pageIndex = 0;
            owner.dealCount = 0;
            owner.loadPage(owner.pageIndex);
        } else {
            // Once all items are in, the last day's total is computed here, because getGroupView
            // leaves the last day without a total.
            if (owner.dealCount == dealTotal && owner.groups.size() > 0) {
                GroupInfo last = owner.groupIndex.get(owner.groups.size() - 1);
                last.total = owner.sumPrice(owner.groups.get(last));
            }
            owner.serverTotal = dealTotal;
            owner.paidAmount = paidAmount;
            owner.unpaidAmount = unpaidAmount;
            owner.totalAmount = totalAmount;
            owner.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onHandleCommonError(int status, String errMsg) {
        owner.loadSucceeded = false;
        owner.loading = false;
        owner.notifyDataSetChanged();
        return super.onHandleCommonError(status, errMsg);
    }

    @Override
    public void onNetError(Exception e) {
        owner.loadSucceeded = false;
        owner.loading = false;
        owner.notifyDataSetChanged();
        super.onNetError(e);
    }

}
