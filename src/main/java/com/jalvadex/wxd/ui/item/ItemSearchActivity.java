/*
 * Runs a product keyword search: the title bar holds a search box, and the menu action runs
 * search(). search() builds a new result adapter on every call and binds it to the pull-to-refresh
 * list. It also attaches refresh and data-set listeners and an empty-state helper, then loads the
 * first page and hides the keyboard. The result adapter is ItemSearchAdapter while searchType is
 * -1, and ItemSearchTypeAdapter otherwise.
 */
package com.jalvadex.wxd.ui.item;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.base.util.DisplayUtil;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.base.ListStateViews;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.item.adapter.ItemSearchAdapter;
import com.jalvadex.wxd.ui.item.adapter.ItemSearchTypeAdapter;
import com.jalvadex.wxd.ui.item.adapter.base.BaseItemSearchAdapter;

/**
 * 商品搜索.
 */
public class ItemSearchActivity extends TopZActivity{

	@InjectView(R.id.deal_search_list) PullToRefreshListView deal_search_list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deal_list);
	}



    @Override
	public boolean isTitleBarVisible() {
		return true;
	}

    EditText searchEdit = null;
	@Override
	public Object getTitleText() {
		// emptyView caches the title view: it is inflated and wired on the first call, and every
		// later call returns the same instance.
		if(emptyView == null){
			emptyView = View.inflate(context, R.layout.search_title, null);
			titleView = (TextView) emptyView.findViewById(R.id.tv_left);
			searchEdit = (EditText) emptyView.findViewById(R.id.et_search);
			searchEdit.setHint("输入商品关键字");
			titleView.setText("在架商品");
			titleView.setOnClickListener(new TitleClickListener(this));
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Gives the search title a 20 dp right margin, converted to pixels for the current
			// screen.
			param.setMargins(0, 0, DisplayUtil.dipToPx(context, 20.0F),0);
			emptyView.setLayoutParams(param);
			// Submitting from the keyboard is handled by SearchEditorActionListener, alongside the
			// menu button below.
			searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
		}
		return emptyView;
	}

	int searchType = -1;
	@Override
	public void onMenuClick() {
	    search();
	}

	BaseItemSearchAdapter resultAdapter = null;
	ListStateViews emptyStateHelper;
	/**
	 * 开始搜索
	 */
	final void search(){
		// searchEdit is set only inside getTitleText, so the title bar must be built before search
		// runs.
		String keyword = searchEdit.getText().toString();
		//搜索适配器
		if(searchType == -1){
			// Each search replaces resultAdapter and registers fresh listeners and a fresh
			// ListStateViews on the same list view.
			resultAdapter = new ItemSearchAdapter(context, deal_search_list);
		}else{
			resultAdapter = new ItemSearchTypeAdapter(context, deal_search_list);
		}
		resultAdapter.setKeyword(keyword);
		deal_search_list.setAdapter(resultAdapter);
		//刷新监听
		deal_search_list.setOnRefreshListener(new SearchRefreshListener(this));
		//列表数据改变监听
		resultAdapter.registerDataSetObserver(new SearchDataObserver(this));
		//空状态提示
		emptyStateHelper = new ListStateViews();
		// The helper is tied to the load_progress view, the list and the new adapter, so it
		// follows this search's results.
		emptyStateHelper.bindRefresh(findViewById(R.id.load_progress), deal_search_list, resultAdapter);
		emptyStateHelper.setEnabled(false);
		emptyStateHelper.setMessage("呜呜~~没有搜到相应的商品");
		//开始第一次搜索
		resultAdapter.loadFirstPage();
		//关闭输入法
        hideSoftInput();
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
		return true;
	}

	@Override
	public Object getMenuTitle() {
		return "搜索";
	}

	View emptyView;
    TextView titleView;
}
