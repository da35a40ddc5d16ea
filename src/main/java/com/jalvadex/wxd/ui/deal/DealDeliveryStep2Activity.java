/*
 * Collects a tracking number and a courier company for a deal and submits them as a shipping
 * update. The number can be typed in or filled from CaptureActivity under request 1. The company
 * comes from WuliuSelectActivity under request 2, and its code is kept as the tag of the company
 * label. submitDelivery validates the form, then builds a ModifyDealStateTask from these values.
 */
package com.jalvadex.wxd.ui.deal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.deal.ModifyDealStateTask;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.common.CaptureActivity;

public class DealDeliveryStep2Activity extends TopZActivity {

	@InjectView(R.id.deal_delivery_shipcode)
	EditText deal_delivery_shipcode;
	
	@InjectView(R.id.deal_delivery_scan)
	ImageButton deal_delivery_scan;

	@InjectView(R.id.deal_delivery_ship_company_layout)
	LinearLayout deal_delivery_ship_company_layout;
	
	@InjectView(R.id.deal_delivery_ship_company)
	TextView deal_delivery_ship_company;
	
	@InjectView(R.id.deal_delivery_send)
	Button deal_delivery_send;
	
	@InjectView(R.id.deal_delivery_ship_company_name_layout)
	LinearLayout deal_delivery_ship_company_name_layout;
	
	@InjectView(R.id.deal_delivery_ship_company_name)
	EditText deal_delivery_ship_company_name;
	
	String dealId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.activity_deal_delivery_step2);
		
		// dealId starts null on a new instance, so the extra is read on each create.
		if (dealId == null) {
			dealId = getIntent().getStringExtra("dealid");
		}
		
		// Hidden until a company pick asks for a typed name, so submit skips that field by
		// default.
		deal_delivery_ship_company_name_layout.setVisibility(View.GONE);
		
	}
	
	@OnClick(R.id.deal_delivery_scan)
	void openScanner() {

		Intent intent = new Intent(activity, CaptureActivity.class);
		// The scanned text is expected back in the "code" extra under request 1.
		intent.putExtra("onlyReturn", true);
		startActivityForResult(intent, 1);
		
	}
	
	@OnClick(R.id.deal_delivery_ship_company_layout)
	void openCompanyPicker() {
		Intent intent = new Intent(activity, WuliuSelectActivity.class);
		startActivityForResult(intent, 2);
	}
	
	@OnClick(R.id.deal_delivery_send)
	void submitDelivery() {
		
		// Checks run in order, and the first failing one stops the submit: tracking number, then
		// picked company, then the custom name if its row is visible.
		if (checkEmpty(deal_delivery_shipcode, "请填写快递订单")) {
			return;
		}
		
		if (checkEmpty(deal_delivery_ship_company, "请填选择快递公司")) {
			return;
		}

		String logisNo = deal_delivery_shipcode.getText().toString();
		String logisName = deal_delivery_ship_company.getText().toString();
		// The company code is the tag that onActivityResult set; the label holds only the picked
		// name.
		String logisId = (String) deal_delivery_ship_company.getTag();
		
		// a custom company name replaces the selected one when its field is shown
		if (deal_delivery_ship_company_name_layout.getVisibility() == View.VISIBLE) {
			if (checkEmpty(deal_delivery_ship_company_name, "请填写快递公司名称")) {
				return;
			}
			logisName = deal_delivery_ship_company_name.getText().toString();
		}
		
		// After the 1, the arguments go in the order deal id, company name, company code, tracking
		// number. The result goes to DeliveryStep2SuccessCallback.
		ModifyDealStateTask task = new ModifyDealStateTask(activity, 1, dealId, logisName, logisId, logisNo);
		task.executeWithListener(new DeliveryStep2SuccessCallback(this));
		
	}

	public String getSubtitle() {
		return null;
	}

	@Override
	public Object getMenuTitle() {
		return getSubtitle();
	}

	public String getPageTitle() {
		return "发货信息";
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
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Both picks need RESULT_OK and a non-null intent, so a cancelled scan or pick leaves
			// the form as it was.
			if (requestCode == 1 && data != null) {
				String logisNo = data.getStringExtra("code");
				deal_delivery_shipcode.setText(logisNo);
			} else if (requestCode == 2 && data != null) {
				String logisId = data.getStringExtra("code");
				String logisName = data.getStringExtra("name");
				deal_delivery_ship_company.setText(logisName);
				deal_delivery_ship_company.setTag(logisId);
				// an empty, -1 or 0 code asks for the company name to be typed in
				if ("".equals(logisId) || "-1".equals(logisId) || "0".equals(logisId)) {
					// Focus moves straight to the name field. A later pick with any other code,
					// such as "12", hides the row again, so a name typed earlier is no longer
					// sent.
					deal_delivery_ship_company_name_layout.setVisibility(View.VISIBLE);
					deal_delivery_ship_company_name.requestFocus();
				} else {
					deal_delivery_ship_company_name_layout.setVisibility(View.GONE);
				}
			}
		}
	}

	@Override
	public Object getTitleText() {
		return getPageTitle();
	}

}
