/*
 * Syncs the fragment's views to the pay list adapter each time the adapter reports a change. It
 * shows or hides the top notice, refreshes the empty-state view, and expands every group,
 * including the header group. It reads the adapter, banner and list straight from the fragment's
 * fields, so it must only be registered after onViewReady has set them.
 */
package com.jalvadex.wxd.ui.pay;

import android.database.DataSetObserver;
import android.view.View;

import com.jalvadex.base.util.DensityUtil;
import com.jalvadex.base.util.StringUtils;
import com.jalvadex.wxd.R;

class PayDataObserver extends DataSetObserver {
    final PayMainFragment fragment;

    PayDataObserver(PayMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        if (StringUtils.isNotEmpty(fragment.adapter.getTopText())) {
            fragment.pay_top_tv.setText(fragment.adapter.getTopText());
            // With no jump URL the banner gets the plain background and only a leading icon; with
            // a URL it gets the link background and an extra trailing drawable.
            if (StringUtils.isEmpty(fragment.adapter.getJumpUrl())) {
                fragment.pay_top_tv.setBackgroundResource(R.drawable.bg_order_list_top_info);
                fragment.pay_top_tv.setCompoundDrawablesWithIntrinsicBounds(fragment.getResources().getDrawable(
                        R.drawable.group_info_icon), null, null, null);
            } else {
                fragment.pay_top_tv.setBackgroundResource(R.drawable.bg_order_list_top_info_link);
                fragment.pay_top_tv.setCompoundDrawablesWithIntrinsicBounds(fragment.getResources().getDrawable(
                        R.drawable.group_info_icon), null,
                        fragment.getResources().getDrawable(R.drawable.group_info_more), null);
            }
            // The padding is set after the background because changing the background can replace
            // the view's padding.
            int padding = DensityUtil.dip2px(fragment.activity, 16.0F);
            fragment.pay_top_tv.setPadding(padding, padding, padding, padding);
            fragment.pay_top_tv.setVisibility(View.VISIBLE);
        } else {
            fragment.pay_top_tv.setVisibility(View.GONE);
        }
        fragment.emptyHelper.refreshState(fragment.adapter, fragment.pay_ExpandableListView);
        for (int i = 0; i < fragment.adapter.getGroupCount(); i++) {
            fragment.listView.expandGroup(i);
        }
        fragment.adapter.onDataChanged();
    }
}
