/*
 * Shows the user's proxy goods in a pull-to-refresh list with loading, empty and error panels.
 * onCreateView inflates the layout and injects the view fields, onViewCreated then builds the
 * adapter over proxyGoods and wires refresh, retry and data-change handlers, and onDestroyView
 * clears the fields. setProxyGoods refills proxyGoods from outside.
 */
package com.jalvadex.wxd.ui.findmore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.base.ui.base.BaseFragment;
import com.jalvadex.wxd.R;

import java.util.ArrayList;
import java.util.List;

public class InsertProxyGoodsFragment extends BaseFragment
{

    public InsertProxyGoodsFragment() {
        // Created here so the list exists before initViews hands it to the adapter and before any
        // setProxyGoods call.
        this.proxyGoods = new ArrayList();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = inflater.inflate(R.layout.fragment_insert_proxy_goods, null);
        ButterKnife.inject(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs after onCreateView, so the injected fields it uses are already set.
        this.initViews();
    }

    private void initViews() {
        // The host activity must implement ItemSelectCallback, since the adapter's constructor
        // casts it to that type.
        this.adapter = new InsertProxyGoodsFragment$InsertProxyGoodsItemAdapter(this, this.getActivity(), 0, this.pageFindList, this.proxyGoods);
        this.pageFindList.setAdapter(this.adapter);
        this.pageFindList.setOnRefreshListener(new ProxyGoodsRefreshListener(this));
        this.pageDealNodataTv.setText("\u4f60\u8fd8\u6ca1\u6709\u4ee3\u7406\u5546\u54c1");
        // 8 is View.GONE: the empty and error panels start hidden, and so does the retry button.
        this.pageDealNodata.setVisibility(8);
        this.pageDealErr.setVisibility(8);
        this.pageDealErrBut.setVisibility(8);
        this.pageDealErrBut.setOnClickListener(new ProxyGoodsRetryClickListener(this));
        this.adapter.registerDataSetObserver(new ProxyGoodsDataObserver(this));
    }

    // The current list is only replaced when the new one has entries.
    public void setProxyGoods(final List proxyGoods) {
        // clear then addAll copies the elements into the same list object the adapter was given,
        // so later changes to the argument do not reach it.
        if (proxyGoods != null && proxyGoods.size() > 0) {
            this.proxyGoods.clear();
            this.proxyGoods.addAll(proxyGoods);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected fields, so nothing may touch them after this until the view is
        // created again.
        ButterKnife.reset(this);
    }

    @InjectView(R.id.page_find_list)
    PullToRefreshListView pageFindList;
    @InjectView(R.id.page_deal_loading)
    LinearLayout pageDealLoading;
    @InjectView(R.id.page_deal_nodata_tv)
    TextView pageDealNodataTv;
    @InjectView(R.id.page_deal_nodata_but)
    Button pageDealNodataBut;
    @InjectView(R.id.page_deal_nodata_common)
    LinearLayout pageDealNodataCommon;
    @InjectView(R.id.page_deal_nodata)
    LinearLayout pageDealNodata;
    @InjectView(R.id.page_deal_err_but)
    Button pageDealErrBut;
    @InjectView(R.id.page_deal_err)
    LinearLayout pageDealErr;
    @InjectView(R.id.include_list_err_page)
    FrameLayout includeListErrPage;
    InsertProxyGoodsFragment$InsertProxyGoodsItemAdapter adapter;
    List proxyGoods;
}
