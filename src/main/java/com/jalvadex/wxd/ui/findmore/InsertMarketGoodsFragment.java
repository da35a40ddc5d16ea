/*
 * Shows a pull-to-refresh list of goods together with loading, empty and error panels.
 * onCreateView inflates the layout and injects the view fields, onViewCreated then wires the
 * adapter, listeners and starting panel visibility, and onDestroyView drops the view references.
 * The goods list is one object that is also handed to the adapter, and setGoods replaces its
 * contents in place.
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

public class InsertMarketGoodsFragment extends BaseFragment {

    /**
     * Created once per fragment instance and kept when the view is recreated; setupViews passes
     * this same object to the adapter.
     */
    List goods = new ArrayList();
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
    InsertMarketGoodsItemAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, and the framework attaches the returned view. The injected
        // fields must be set here, before onViewCreated runs setupViews.
        View v = inflater.inflate(R.layout.activity_insert_market_goods, null);
        ButterKnife.inject(this, v);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    private void setupViews() {

        // This runs on every view creation, so a recreated view gets a new adapter and new
        // listeners bound to the fresh views.
        adapter = new InsertMarketGoodsItemAdapter(this, InsertMarketGoodsFragment.this.getActivity(), 0, pageFindList, goods);
        pageFindList.setAdapter(adapter);
        pageFindList.setOnRefreshListener(new GoodsRefreshListener(this));
        pageDealNodataTv.setText("你还没有代理商品");
        // The empty and error panels start hidden. The retry button is hidden too but already has
        // its click listener, so showing it later needs no extra wiring.
        pageDealNodata.setVisibility(View.GONE);
        pageDealErr.setVisibility(View.GONE);
        pageDealErrBut.setVisibility(View.GONE);
        pageDealErrBut.setOnClickListener(new RetryClickListener(this));

        // The observer is given this fragment and is told about the adapter's data changes from
        // here on.
        adapter.registerDataSetObserver(new DataChangeObserver(this));
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all injected view fields; adapter and goods keep their references, so any code
        // that runs after this must not touch the views.
        ButterKnife.reset(this);

    }

    /**
     * Null or empty input is ignored and leaves the current goods in place, so this method cannot
     * clear the list. Non-empty input replaces the contents of the shared list, and no adapter
     * refresh happens here.
     */
    public void setGoods(List goods) {
        if (goods == null || goods.size() <= 0) {
            return;
        }
        this.goods.clear();
        this.goods.addAll(goods);
    }
}
