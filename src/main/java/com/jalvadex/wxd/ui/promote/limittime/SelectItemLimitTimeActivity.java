/*
 * Lets the user pick goods for a promotion from a searchable pull-to-refresh list, in a mode the
 * caller passes through the from extra. In XianShiZheKou mode, taps change the selection, which
 * shows as thumbnails in a bottom bar whose OK button counts them. In PiFaJia mode the bar is
 * hidden, and a tap opens a per-item editor; a -3 result from it closes this picker with -3 too.
 * Search runs through the button, whose label SoftInputChangeListener flips as the keyboard shows
 * and hides.
 */
package com.jalvadex.wxd.ui.promote.limittime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.base.ui.view.ZHorizontalListView;
import com.jalvadex.base.ui.view.ZLinearLayout;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.base.ListStateViews;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.promote.limittime.adapter.ItemImageAdapter;
import com.jalvadex.wxd.ui.promote.limittime.adapter.ItemListAdapter;

/**
 * 选择商品
 */
public class SelectItemLimitTimeActivity extends TopZActivity {
	/**
	 * onCreate replaces this default with the intent's from extra, and a missing extra throws.
	 */
	PromotionType mode=PromotionType.XianShiZheKou;
	
	@InjectView(R.id.limit_time_select_search_edit)
	EditText limit_time_select_search_edit;
	@OnClick(R.id.limit_time_select_search_but)
	void onSearchClicked() {
		// The button's label, set by SoftInputChangeListener, picks the action. The search label
		// applies the typed text as the keyword. Any other label clears the box, hides the button
		// and resets the keyword to empty.
		if ("搜索".equals(limit_time_select_search_but.getText().toString())) {
			selectAdapter.setKeyword(limit_time_select_search_edit.getText().toString());
		}else {
			limit_time_select_search_edit.setText("");
			limit_time_select_search_but.setVisibility(View.GONE);
			selectAdapter.setKeyword("");
		}
		hideKeyboard();
	}
	@InjectView(R.id.limit_time_select_search_but)
	Button limit_time_select_search_but;//搜索按钮
	@InjectView(R.id.include_list_err_page)
	View include_list_err_page;
	@InjectView(R.id.page_deal_loading)
	LinearLayout page_deal_loading;
	@InjectView(R.id.page_deal_nodata)
	LinearLayout page_deal_nodata;
	@InjectView(R.id.page_deal_nodata_common)
	View page_deal_nodata_common;
	@InjectView(R.id.page_deal_nodata_limit_time)
	View page_deal_nodata_limit_time;
	@InjectView(R.id.page_deal_err)
	LinearLayout page_deal_err;
	@InjectView(R.id.page_deal_nodata_tv)
	TextView page_deal_nodata_tv;
	@InjectView(R.id.limittime_add_root)
	ZLinearLayout limittime_add_root;
	@InjectView(R.id.limit_time_select_ListView)
	PullToRefreshListView limit_time_select_ListView;//选择器的listview
	ListStateViews pageStateHelper;
	ItemListAdapter selectAdapter;//选择器的适配器
	@InjectView(R.id.limit_time_select_bottom)
	LinearLayout limit_time_select_bottom;//底部的栏
	@InjectView(R.id.limit_time_select_selimgs)
	ZHorizontalListView limit_time_select_selimgs;//已选择商品展示
	ItemImageAdapter selectedImageAdapter;//已选择商品展示
	@InjectView(R.id.limit_time_select_ok)
	RelativeLayout limit_time_select_ok;
	@OnClick(R.id.limit_time_select_ok)
	void onOkClicked() {
		finish();
	}
	/**
	 * Appends the selected count in parentheses when there is any: 3 selections give 添加(3), and
	 * none gives 添加. It reads selectedImageAdapter, so it must not run before onCreate creates
	 * that adapter.
	 */
	final void updateOkButtonText(){
		String suf="";
		if(selectedImageAdapter.getCount()>0){
			suf="("+selectedImageAdapter.getCount()+")";
		}
		limit_time_select_ok_but.setText("添加"+suf);
		
	}
	@InjectView(R.id.limit_time_select_ok_but)
	TextView limit_time_select_ok_but;
	@InjectView(R.id.limit_time_select_search_del)
	ImageButton limit_time_select_search_del;
	
	/**
	 * Launch entry point. The type travels as a Serializable extra under from, which onCreate
	 * requires, and reqCode comes back in the caller's onActivityResult.
	 */
	public static void start(Activity activity,PromotionType type,int reqCode){
		 Intent intent = new Intent(activity,SelectItemLimitTimeActivity.class);
		 intent.putExtra("from",type);
	     activity.startActivityForResult(intent,reqCode);
	}
	
	public String getSelectHint() {
		return "请选择商品";
	}

	public String getRightButtonText() {
		return null;
	}

	@Override
	public Object getMenuTitle() {
		return getRightButtonText();
	}

	@Override
	public boolean isShareEnabled() {
		return true;
	}

	@Override
	public void onMenuClick() {
	}

	@Override
	public boolean isMenuVisible() {
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the count editor's request 3 is handled. A -3 result is passed up as this
		// activity's own result, and the picker closes.
		if (requestCode == 3) {
			if (resultCode == -3) {
				setResult(-3);
				finish();
			}
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.limittime_add);
		// Read before the adapter is built, because ItemListAdapter takes the mode.
		mode=(PromotionType) getIntent().getSerializableExtra("from");
		if(mode==null){
			throw new RuntimeException("调用错误");
		}
		selectAdapter = new ItemListAdapter(activity,
				limit_time_select_ListView,mode);
		limit_time_select_ListView.setAdapter(selectAdapter);
		pageStateHelper = new ListStateViews();
		pageStateHelper.bindRefresh(getWindow().getDecorView(),
				limit_time_select_ListView, selectAdapter);
		pageStateHelper.setMessage("还没有相关的商品");
		selectAdapter.registerDataSetObserver(new SelectDataSetObserver(this));
		limit_time_select_ListView
				.setOnItemClickListener(new ItemClickListener(this));
		// The bottom bar shows only in XianShiZheKou mode. SoftInputChangeListener reapplies the
		// same rule when the keyboard hides.
		if(mode==PromotionType.PiFaJia)
			limit_time_select_bottom.setVisibility(View.GONE);
		else if(mode==PromotionType.XianShiZheKou)
			limit_time_select_bottom.setVisibility(View.VISIBLE);
		limittime_add_root.setOnSoftInputTypeChangeListener(new SoftInputChangeListener(this));
		// The search button and the clear button start hidden; the keyboard listener reveals the
		// search button.
		limit_time_select_search_but.setVisibility(View.GONE);
		// Created before updateOkButtonText, which reads its count.
		selectedImageAdapter=new ItemImageAdapter(activity);
		updateOkButtonText();
		limit_time_select_selimgs.setAdapter(selectedImageAdapter);
		limit_time_select_search_del.setVisibility(View.GONE);
		limit_time_select_search_edit.addTextChangedListener(new SearchTextWatcher(this));
		limit_time_select_search_del.setOnClickListener(new ClearClickListener(this));
	}

	@Override
	public TitleBarType getTitleBarType() {
		return TitleBarType.TypeBack;
	}

	@Override
	public boolean isTitleBarVisible() {
		return false;
	}

	@Override
	public Object getTitleText() {
		return getSelectHint();
	}

	@Override
	public Class getLeftMenuClass() {
		return null;
	}
}
