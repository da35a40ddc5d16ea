/*
 * Shows a fixed table of close reasons and returns the one tapped to the caller. onCreate wraps
 * each table row in a WuliuCompany and hands the list to the adapter. onReasonSelected sends the
 * chosen entry's name and code back with RESULT_OK and then finishes.
 */
package com.jalvadex.wxd.ui.deal;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnItemClick;

import com.jalvadex.base.util.IntentUtils;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.deal.model.WuliuCompany;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.deal.adapter.WuliuCompanyAdapter;

import java.util.ArrayList;
import java.util.List;

public class DealCloseReasonSelectActivity extends TopZActivity {
	
	@InjectView(R.id.wuliu_select_list)
	ListView wuliu_select_list;
	
	WuliuCompanyAdapter companyAdapter;
	
	// close reason text and its code
	String[][] reasons = new String[][] {
			{"无法联系上买家", "0"},
			{"买家误拍或重拍", "1"},
			{"买家无诚意完成交易", "2"},
			{"买家银行线下汇款", "3"},
			{"同城见面交易", "4"},
			{"货到付款交易", "5"},
			{"网上银行直接汇款", "6"},
			{"缺货无法交易", "7"},
			{"买家未按时付款", "15"},
			{"其他原因", "16"},
	}; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.activity_deal_close_reason_select);
		
		// reuses the logistics company list and adapter to show the reasons
		List<WuliuCompany> companys = new ArrayList<WuliuCompany>();
		// Rows are added in table order. The codes jump from 7 to 15, so a row's position is not
		// its code.
		for (String[] row : reasons) {
			WuliuCompany item = new WuliuCompany();
			item.setSname(row[0]);
			item.setCode(row[1]);
			companys.add(item);
		}
		
		companyAdapter = new WuliuCompanyAdapter(activity, companys);
		wuliu_select_list.setAdapter(companyAdapter);
		
	}
	
	@OnItemClick(R.id.wuliu_select_list)
	void onReasonSelected(AdapterView<?> parent, View view, int position, long id) {
		// The "name" and "code" extras are the keys DealCloseActivity reads when it gets a result
		// under request code 222.
		WuliuCompany company = companyAdapter.getItem(position);
		setResult(RESULT_OK, IntentUtils.createIntentWithExtras(
				"name", company.getSname(),
				"code", company.getCode()));
		finish();
	}

	public String getSubtitle() {
		return null;
	}

	@Override
	public Object getMenuTitle() {
		return getSubtitle();
	}

	public String getPageTitle() {
		return "选择关闭订单的理由";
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
	public void onMenuClick() {

	}

	@Override
	public boolean isShareEnabled() {
		return false;
	}

	@Override
	public boolean isMenuVisible() {
		return true;
	}
	
	@Override
	public boolean isTitleBarVisible() {
		return true;
	}

	@Override
	public Object getTitleText() {
		return getPageTitle();
	}

}
