/*
 * Consumes every group click by returning true, so the pay list's day groups cannot be collapsed
 * by tapping and stay expanded.
 */
package com.jalvadex.wxd.ui.pay;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    final PayMainFragment fragment;

    GroupClickListener(PayMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
