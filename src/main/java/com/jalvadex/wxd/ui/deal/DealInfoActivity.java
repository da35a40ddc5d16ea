/*
 * Shows the details of one deal: its times, state, buyer, contact fields, items and totals. start
 * launches the screen for a result with a deal id and a flag that becomes the title bar's share
 * setting, and onCreate reads both back. onCreate then hides the state-time and logistics
 * sections, and loadDealInfo fetches the deal with GetDealInfoTask and hands the outcome to
 * DealInfoDisplayCallback. The mark button opens DealOutOfStockActivity and the title-bar menu
 * opens DealDeliveryStep1Activity. When a started screen returns result code -3, the deal is
 * fetched again and -3 is passed on to this activity's own caller.
 */
package com.jalvadex.wxd.ui.deal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.base.ui.view.ZListViewNoScroll;
import com.jalvadex.base.util.DateUtils;
import com.jalvadex.base.util.ServerTime;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.deal.GetDealInfoTask;
import com.jalvadex.wxd.base.task.deal.model.Dealinfo;
import com.jalvadex.wxd.ui.base.TitleBarConfig;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;

import java.util.Date;

public class DealInfoActivity extends TopZActivity implements TitleBarConfig {
	
	@InjectView(R.id.deal_info_ScrollView)
	ScrollView deal_info_ScrollView;
	
	@InjectView(R.id.deal_info_wuliu_layout)
	LinearLayout	deal_info_wuliu_layout;
	@InjectView(R.id.deal_info_wuliu_companyname)
	TextView	deal_info_wuliu_companyname;
	@InjectView(R.id.deal_info_wuliu_crryid_layout)
	LinearLayout	deal_info_wuliu_crryid_layout;
	@InjectView(R.id.deal_info_wuliu_crryid)
	TextView	deal_info_wuliu_crryid;
	@InjectView(R.id.deal_info_wuliu_state_msg)
	TextView	deal_info_wuliu_state_msg;
	@InjectView(R.id.deal_info_wuliu_state)
	ZListViewNoScroll	deal_info_wuliu_state;
	
	/**
	 * Deal id taken from the launching intent; it is null when the extra is absent. It is passed
	 * unchanged to the fetch task and to both follow-up screens.
	 */
	String						dealId;
	@InjectView(R.id.deal_info_dealid)
	TextView deal_info_dealid;
	@InjectView(R.id.deal_info_createtime)
	TextView	deal_info_createtime;
	@InjectView(R.id.deal_info_paytime_lay)
	LinearLayout	deal_info_paytime_lay;
	@InjectView(R.id.deal_info_paytime)
	TextView	deal_info_paytime;
	@InjectView(R.id.deal_info_shiptime_lay)
	LinearLayout	deal_info_shiptime_lay;
	@InjectView(R.id.deal_info_shiptime)
	TextView	deal_info_shiptime;
	@InjectView(R.id.deal_info_state)
	TextView	deal_info_state;
	@InjectView(R.id.deal_info_state_time)
	TextView	deal_info_state_time;
	
	@InjectView(R.id.deal_info_item_listview)
	ZListViewNoScroll				deal_info_item_listview;
	
	
	@InjectView(R.id.deal_info_buyer_name_lay)
	LinearLayout deal_info_buyer_name_lay;
	@InjectView(R.id.deal_info_buyer_name)
	TextView deal_info_buyer_name;
	@InjectView(R.id.deal_info_buyer_address_lay)
	LinearLayout deal_info_buyer_address_lay;
	@InjectView(R.id.deal_info_buyer_address)
	TextView deal_info_buyer_address;
	
	
	@InjectView(R.id.deal_info_buyer_remark)
	TextView deal_info_buyer_remark;
	
	@InjectView(R.id.deal_info_button_mark)
	Button				deal_info_button_mark;
	
	@InjectView(R.id.item_deal_total_count)
	TextView				item_deal_total_count;									// 共多少件商品
	@InjectView(R.id.item_deal_total_ship)
	TextView	item_deal_total_ship;									// 运费多少钱
	@InjectView(R.id.item_deal_total_price)
	TextView				item_deal_total_price;									// 总共多少钱
	@InjectView(R.id.item_deal_total_price_head)
	TextView				item_deal_total_price_head;							// 总共多少钱
	
	@InjectView(R.id.deal_info_user_layout)
	LinearLayout deal_info_user_layout;
	@InjectView(R.id.deal_info_user_phone_lay)
	LinearLayout deal_info_user_phone_lay;
	@InjectView(R.id.deal_info_user_phone)
	TextView deal_info_user_phone;
	@InjectView(R.id.deal_info_user_qq_lay)
	LinearLayout deal_info_user_qq_lay;
	@InjectView(R.id.deal_info_user_qq)
	TextView deal_info_user_qq;
	
	/**
	 * Read from the intent in onCreate, defaulting to false when absent; isShareEnabled returns it
	 * as is.
	 */
	boolean				hasSendButton;
	Dealinfo			dealInfo;
	
	/**
	 * The extra keys written here must match the ones onCreate reads. Launching for a result lets
	 * the caller receive the -3 code this activity sets after a reload.
	 */
	public static void start(Activity activity,String dealId,boolean hasSendButton, int requestCode){
		Intent intent = new Intent(activity, DealInfoActivity.class);
		intent.putExtra("dealid", dealId);
		intent.putExtra("hasSendButton", hasSendButton);
		activity.startActivityForResult(intent,requestCode);
	}
	
	// Shows the time left before an unpaid deal is cancelled, refreshed every second.
	void showPayCountdown(final Dealinfo dealinfo) {
		Date now = ServerTime.getInstance().getServerTime();
		// getEndpaytime is treated as seconds and scaled to milliseconds before the server time is
		// subtracted. For example, an end of 1,000 s against a server clock of 999,000 ms leaves
		// 1,000 ms, so the text is shown and another pass is scheduled.
		long remaining = dealinfo.getEndpaytime() * 1000L - now.getTime();
		if (remaining > 0L) {
			String timeLeft = DateUtils.formatDuration(remaining);
			deal_info_state_time.setText(timeLeft + "之内买家还未付款，订单将自动取消");
			// Each pass posts the next one a second later on handler, so the loop continues until
			// the remaining time is zero or less and the else branch ends it.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					showPayCountdown(dealinfo);
				}
			}, 1000L);
		} else {
			deal_info_state_time.setText("订单自动取消");
		}
	}
	
	// Scrolls back to the top the first time the window gets focus.
	boolean needsScrollReset = true;
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The flag is cleared before scrolling. Later focus gains, such as returning from a screen
		// this one started, then leave the user's scroll position alone.
		if(needsScrollReset && hasFocus) {
			needsScrollReset = false;
			deal_info_ScrollView.scrollTo(0, 0);		
		}		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The injected view fields are dereferenced a few lines below, so they must be bound by
		// the time setContentView returns.
		setContentView(R.layout.activity_deal_info);
		
		Intent intent = getIntent();
		dealId = intent.getStringExtra("dealid");
		hasSendButton = intent.getBooleanExtra("hasSendButton", false);
		
		// Both sections start hidden before any deal data has been loaded.
		deal_info_state_time.setVisibility(View.GONE);
		deal_info_wuliu_layout.setVisibility(View.GONE);
		
		deal_info_item_listview.setOnItemClickListener(new ItemPreviewClickListener(this));
		loadDealInfo();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code -3 triggers a reload, and the request code is not checked. Any other
		// result, including a cancelled return, leaves the shown data as it is. setResult(-3)
		// hands the same code on to whoever started this activity.
		if(resultCode==-3){
			loadDealInfo();
			setResult(-3);
		}
	}
	
	/**
	 * Each call creates a new task and a new DealInfoDisplayCallback, so a reload repeats the
	 * whole fetch-and-display path.
	 */
	private void loadDealInfo() {
		GetDealInfoTask task = new GetDealInfoTask(activity,dealId);
		task.executeWithListener(new DealInfoDisplayCallback(this));
	}
	
	@OnClick(R.id.deal_info_button_mark)
	void onMarkButtonClick(){
		// Request code 200 is not inspected on return; as with 102 in onMenuClick, only the result
		// code decides whether to reload.
		DealOutOfStockActivity.start(activity, dealId,200);
	}
	
	@Override
	public Class getLeftMenuClass() {
		return null;
	}
	
	public Object getTitleContent() {
		// Supplies the fixed title returned by getTitleText.
		return getTitleText();
	}
	
	@Override
	public TitleBarType getTitleBarType() {
		return TitleBarType.TypeBack;
	}
	
	@Override
	public Object getMenuTitle() {
		// The menu entry is labelled with the ship text, and tapping it runs onMenuClick.
		return getShipButtonText();
	}
	
	@Override
	public void onMenuClick() {
		DealDeliveryStep1Activity.start7(activity, dealId,102);
	}
	
	@Override
	public boolean isTitleBarVisible() {
		return true;
	}

	@Override
	public boolean isMenuVisible() {
		return true;
	}
	
	@Override
	public boolean isShareEnabled() {
		
		// Share is enabled only when the launcher passed hasSendButton as true.
		return hasSendButton;
	}
	
	public String getTitleText() {
		return "订单详情";
	}
	
	public String getShipButtonText() {
		return "发货";
	}
	
}
