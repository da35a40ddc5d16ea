/*
 * Offers two ways to ship a deal: entering courier details in DealDeliveryStep2Activity, or
 * confirming the shipment in a dialog. The deal id arrives in the "dealid" extra that start7 sets,
 * and openStep2 passes it on to step 2. onActivityResult passes a -3 result up to this screen's
 * own caller, so a chain of these screens closes together.
 */
package com.jalvadex.wxd.ui.deal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.base.ui.dialog.SimpleDialogBuilder;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;

public class DealDeliveryStep1Activity extends TopZActivity {
	
	String dealId;

	@InjectView(R.id.deal_delivery_step1_1)
	LinearLayout deal_delivery_step1_1;

	@InjectView(R.id.deal_delivery_step1_2)
	LinearLayout deal_delivery_step1_2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.activity_deal_delivery_step1);
		
		dealId = getIntent().getStringExtra("dealid");
		
	}
	
	@OnClick(R.id.deal_delivery_step1_1)
	void openStep2() {
		Intent intent = new Intent(activity, DealDeliveryStep2Activity.class);
		intent.putExtra("dealid", dealId);
		// Request code 1 is not checked in onActivityResult; only the result code decides whether
		// this screen closes.
		startActivityForResult(intent, 1);
	}
	
	public static void start7(Activity activity, String dealId, int requestCode) {
		Intent intent = new Intent(activity, DealDeliveryStep1Activity.class);
		intent.putExtra("dealid", dealId);
		activity.startActivityForResult(intent, requestCode);
	}
	
	@OnClick(R.id.deal_delivery_step1_2)
	void confirmShipped() {
		// The confirm listener is built around this activity, and the dialog is shown at once.
		new SimpleDialogBuilder(activity)
		.setTitle("确认发货")
		.setMessage("单子将标记为已发货，请买卖双方线下联系收货")
		.showWithOkCallback(new SelfShipConfirmListener(this))
		.show();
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

		// -3 asks the caller to close as well
		if (resultCode == -3) {
			setResult(-3);
			finish();
		}
		
		// super still runs after finish is requested, so the base class sees every result, -3
		// included.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public Object getTitleText() {
		return getPageTitle();
	}

}
