/*
 * Fragment for the shop revenue screen, shown with a fixed title, a back-type title bar and the
 * menu. Once the layout is ready, onViewReady builds the PayListAdapter and gives it to the inner
 * list and to the empty-state helper. It then attaches listeners and a data observer, and these
 * reach back into this fragment's fields.
 */
package com.jalvadex.wxd.ui.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.base.ListStateViews;
import com.jalvadex.wxd.ui.base.SlidingMenuContentFragment;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.pay.adapter.PayListAdapter;

public class PayMainFragment extends SlidingMenuContentFragment {

    @InjectView(R.id.pay_top_tv) TextView pay_top_tv;
    @InjectView(R.id.pay_ExpandableListView) PullToRefreshExpandableListView pay_ExpandableListView;

    /**
     * These fields are read directly by the listener and observer classes, and they stay null
     * until onViewReady runs.
     */
    ExpandableListView listView;
    PayListAdapter adapter;
    ListStateViews emptyHelper;

    public String getTitle() {
        return "小店营收";
    }

    public String getSubtitle() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pay_fragment, null);
    }

    @Override
    public void onViewReady(View view) {
        // The ExpandableListView with the standard list id inside the layout receives the adapter,
        // while the pull-to-refresh wrapper goes to the empty-state helper.
        listView = (ExpandableListView) view.findViewById(android.R.id.list);
        adapter = new PayListAdapter(activity);
        listView.setAdapter(adapter);
        emptyHelper = new ListStateViews();
        emptyHelper.bindRefresh(view, pay_ExpandableListView, adapter);
        emptyHelper.setMessage("还没有收入？");
        emptyHelper.setActionButton("无货也可赚钱，快去集市看看吧~", new HomeJumpClickListener(this));
        // The banner stays hidden until PayDataObserver sees non-empty top text from a loaded
        // page.
        pay_top_tv.setVisibility(View.GONE);
        pay_top_tv.setOnClickListener(new TopTextClickListener(this));
        // The observer reads fragment.adapter on every change, so it is registered only after the
        // adapter exists.
        adapter.registerDataSetObserver(new PayDataObserver(this));
        listView.setOnGroupClickListener(new GroupClickListener(this));
    }

    @Override
    public Object getMenuTitle() {
        return getSubtitle();
    }

    @Override
    public void onMenuClick() {

    }

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }

    @Override
    public boolean isMenuVisible() {
        return true;
    }

    @Override
    public TitleBarType getTitleBarType() {
        return TitleBarType.TypeBack;
    }

    @Override
    public Class getLeftMenuClass() {
        return null;
    }

    @Override
    public boolean isShareEnabled() {
        return false;
    }

    @Override
    public Object getTitleText() {
        return getTitle();
    }
}
