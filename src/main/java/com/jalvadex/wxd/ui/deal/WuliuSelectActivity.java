package com.jalvadex.wxd.ui.deal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnItemClick;

import com.jalvadex.base.util.IntentUtils;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.deal.GetShipCompanyTask;
import com.jalvadex.wxd.base.task.deal.model.WuliuCompany;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.deal.adapter.WuliuCompanyAdapter;

/**
 * Lets the user pick a shipping company and returns it to the caller. onCreate loads the company
 * list through GetShipCompanyTask, and WuliuCompanyCallback installs companyAdapter on the list. A
 * row tap looks up that company by position, puts its name and code into the result intent under
 * "name" and "code" with RESULT_OK, and finishes. Backing out without a tap sends no result
 * intent. The title-bar menu is hidden and has no text or action.
 */
public class WuliuSelectActivity extends TopZActivity {

	@InjectView(R.id.wuliu_select_list)//
	ListView wuliu_select_list;
	/**
	 * Null until the company list arrives; row clicks before then have no adapter to read.
	 */
	WuliuCompanyAdapter companyAdapter;

	//=====================================================================
	// 事件监听
	//=====================================================================

	@OnItemClick(R.id.wuliu_select_list)
	void onItemClick_wuliu_select_list(final AdapterView<?> parent, View view, final int position, long id) {
		WuliuCompany item = companyAdapter.getItem(position);
		// The extras are given as alternating key and value arguments.
		Intent intent = IntentUtils.createIntentWithExtras("name", item.getSname(), "code", item.getCode());
		// The result is set before finish so the caller receives it.
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	//=====================================================================
	// 方法重写
	//=====================================================================

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.wuliu_select_context);

		// 加载快递公司列表
		new GetShipCompanyTask(activity).executeWithListener(new WuliuCompanyCallback(this));
	}

	@Override
	public boolean isTitleBarVisible() {
		return true;
	}

	@Override
	public boolean isShareEnabled() {
		return true;
	}

	@Override
	public void onMenuClick() {
	}

	//=====================================================================
	// 标题栏
	//=====================================================================

	@Override
	public TitleBarType getTitleBarType() {
		return TitleBarType.TypeBack;
	}

	@Override
	public Class getLeftMenuClass() {
		return null;
	}

	@Override
	public boolean isMenuVisible() {
		// Hidden, matching the null right text and the empty onMenuClick.
		return false;
	}

	public String getPageTitle() {
		return "选择快递公司";
	}

	/**
	 * 右侧按钮文本
	 */
	public String getRightText() {
		return null;
	}

	@Override
	public Object getMenuTitle() {
		return getRightText();
	}

	@Override
	public Object getTitleText() {
		return getPageTitle();
	}

}
