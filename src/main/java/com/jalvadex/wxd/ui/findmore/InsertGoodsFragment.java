/*
 * Hosts a pull-to-refresh list of the shop's goods, with loading, no-data and error panels.
 * onCreateView inflates the page and binds its views, then onViewCreated builds the adapter and
 * its listeners. onDestroyView releases the bound views. addItems rewrites the contents of items,
 * the list handed to the adapter's constructor, without replacing the list object.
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

public class InsertGoodsFragment extends BaseFragment {
	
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
	/**
	 * Created in initList, so it is null until the view has been created.
	 */
	InsertGoodsFragment$InsertGoodsItemAdapter  itemAdapter;
	
	/**
	 * Kept as the same object for the fragment's lifetime; addItems only changes its contents.
	 */
	List items = new ArrayList<>();

	/**
	 * 初始化list视图
	 */
	private void initList() {
		// Passes the hosting activity, type 1, the list view and the shared items list.
		itemAdapter = new InsertGoodsFragment$InsertGoodsItemAdapter(this, getActivity(),
				1, pageFindList, items);
		pageFindList.setAdapter(itemAdapter);
		pageFindList.setOnRefreshListener(
				new InsertGoodsPullToRefreshListener(this));
		pageDealNodataTv.setText("你的店铺没有商品");
		// Starts with the no-data panel and the retry button hidden; the retry button still gets
		// its listener for later use.
		pageDealNodata.setVisibility(View.GONE);
		pageDealErrBut.setVisibility(View.GONE);
		pageDealErrBut.setOnClickListener(
				new InsertGoodsRetryClickListener(this));
		// Registers an observer on the adapter's data-set changes.
		itemAdapter.registerDataSetObserver(new InsertGoodsDataObserver(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, then bound so that the fields are set before onViewCreated.
		View view = inflater.inflate(R.layout.page_page_find,
				null);
		ButterKnife.inject(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs after onCreateView has bound the views, because initList dereferences them.
		initList();
	}
	public void addItems(List datas) {
		// A null or empty list leaves the current items unchanged; for example, passing an empty
		// list keeps the five items already shown.
		if(datas!=null&&datas.size()>0){
			items.clear();
			items.addAll(datas);
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding after super nulls all nine view fields, so they must not be used after this
		// point.
		ButterKnife.reset(this);
	}
}
