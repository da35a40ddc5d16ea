/*
 * Searches orders by keyword. The title bar holds a search field that getTitleText builds lazily.
 * The menu button, the field's search button and the keyboard's search or Enter key all run
 * searchDeals. Each search makes a new DealSearchAdapter and attaches it to the pull-to-refresh
 * list. Pull-down is wired to a refresh, data changes end the spinner and update the empty view,
 * and the search then loads and hides the keyboard.
 */
package com.jalvadex.wxd.ui.deal;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.base.util.DisplayUtil;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.base.ListStateViews;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.deal.adapter.DealSearchAdapter;
import com.jalvadex.wxd.ui.deal.adapter.base.DealBaseAdapter;

/**
 * 交易订单搜索界面
 */
public class DealSearchActivity extends TopZActivity {

	@InjectView(R.id.deal_search_list)
	PullToRefreshListView deal_search_list;

	View searchView;
	TextView searchButton;
	EditText keywordEdit = null;
	ListStateViews emptyHelper;

	/**
	 * Passed to the adapter as is; nothing here sets another value.
	 */
	int status = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deal_search);
	}

	@Override
	public boolean isTitleBarVisible() {
		return true;
	}

	@Override
	public void onMenuClick() {
		searchDeals();
	}

	@Override
	public Object getTitleText() {
		// Built once and cached, so later title requests return the same field and keep the typed
		// text.
		if (searchView == null) {
			searchView = View.inflate(activity, R.layout.z_activity_debug_db_item,
					null);
			searchButton = (TextView) searchView.findViewById(R.id.search_button);
			keywordEdit = (EditText) searchView.findViewById(R.id.keyword_edit);
			searchButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					searchDeals();
				}
			});
			LayoutParams params = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// A 20dp right margin, converted to pixels for the screen's density.
			params.setMargins(
					0,
					0,
					DisplayUtil.dip2px(activity,
							20.0F), 0);
			searchView.setLayoutParams(params);
			keywordEdit.setOnEditorActionListener(new OnEditorActionListener() {

				@Override
				public boolean onEditorAction(TextView v, int actionId,
						KeyEvent event) {
					// Example: the search action with a null event searches, and Enter without
					// Shift searches. Enter with Shift returns false and leaves the key to the
					// field.
					if (actionId == EditorInfo.IME_ACTION_SEARCH
							|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
						if (event == null || !event.isShiftPressed()) {
							searchDeals();
							return true;
						}
					}
					return false;
				}
			});
		}
		return searchView;
	}

	final void searchDeals() {
		// keywordEdit exists only after getTitleText has built the search view, so this relies on
		// the title bar being created first.
		final String keyword = keywordEdit.getText().toString();

		// A fresh adapter per search drops the previous results and the old refresh listener.
		final DealBaseAdapter adapter = new DealSearchAdapter(
				activity, status, keyword, deal_search_list);
		deal_search_list.setAdapter(adapter);
		deal_search_list.setOnRefreshListener(new OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				adapter.refresh();
			}

		});

		// The observer reads emptyHelper when it fires, not when registered, so it uses the helper
		// created just below.
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				deal_search_list.onRefreshComplete();
				// Shows the results, the empty message or the retry view.
				emptyHelper.refreshState(adapter, deal_search_list);
			}
		});

		// A new helper per search binds the empty view and retry to this search's adapter.
		emptyHelper = new ListStateViews();
		emptyHelper.bindRefresh(findViewById(R.id.search_empty_view), deal_search_list, adapter);
		emptyHelper.setEmptyImageVisible(false);
		emptyHelper.setMessage("囧，没有搜到相应订单哦~");
		// Loading starts only after the observer and helper are in place, so the first data change
		// updates both the spinner and the empty view.
		adapter.load();

		// Hides the keyboard after starting the search so the results are visible.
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
	public Object getMenuTitle() {
		return "搜索";
	}

	@Override
	public boolean isShareEnabled() {
		return true;
	}

}
