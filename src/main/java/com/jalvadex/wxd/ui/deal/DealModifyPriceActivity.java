/*
 * Shows a deal for price editing. It reads the deal id from the launching intent and loads the
 * deal through GetDealInfoTask. DealModifyPriceLoader then fills the injected views and stores the
 * deal in dealInfo, which the total, countdown and submit code all read afterwards. Data changes
 * in the item adapter drive updateTotalPrice, a dialog handles freight edits, and the title-bar
 * menu button sends each item's price plus the freight through ModifyDealPriceTask. Once
 * priceChanged is set, pressing back asks for confirmation, and result code -3 goes back to the
 * caller after a child screen returns -3 or a change succeeds.
 */
package com.jalvadex.wxd.ui.deal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.base.ui.dialog.SimpleDialogBuilder;
import com.jalvadex.base.ui.view.ZListViewNoScroll;
import com.jalvadex.base.util.DateUtils;
import com.jalvadex.base.util.ServerTime;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.deal.GetDealInfoTask;
import com.jalvadex.wxd.base.task.deal.ModifyDealPriceTask;
import com.jalvadex.wxd.base.task.deal.model.Dealinfo;
import com.jalvadex.wxd.base.task.item.model.Item;
import com.jalvadex.wxd.base.tip.PriceFormatter;
import com.jalvadex.wxd.ui.base.TitleBarConfig;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;

import java.util.Date;

/**
 * 修改订单价格
 * 
 */
public class DealModifyPriceActivity extends TopZActivity implements TitleBarConfig {

	@InjectView(R.id.deal_info_ScrollView)//
	ScrollView deal_info_ScrollView;
	@InjectView(R.id.deal_info_state)//
	TextView deal_info_state;
	@InjectView(R.id.deal_info_state_time)//
	TextView deal_info_state_time;

	@InjectView(R.id.deal_info_buyer_name)//
	TextView deal_info_buyer_name;
	@InjectView(R.id.deal_info_buyer_address)//
	TextView deal_info_buyer_address;
	@InjectView(R.id.deal_info_buyer_remark)//
	TextView deal_info_buyer_remark;

	@InjectView(R.id.deal_info_item_listview)//
	ZListViewNoScroll deal_info_item_listview;

	@InjectView(R.id.item_deal_total_ship)//
	TextView item_deal_total_ship;
	@InjectView(R.id.item_deal_shipprice)//
	ImageButton item_deal_shipprice;
	@InjectView(R.id.item_deal_total_price)//
	TextView item_deal_total_price;

	/**
	 * Deal id taken from the "dealid" intent extra; each reload uses it.
	 */
	String dealId;
	/**
	 * Null until DealModifyPriceLoader.onDealInfo assigns it, so total and submit code must not
	 * run before the first load returns.
	 */
	Dealinfo dealInfo;
	/**
	 * Set only through markPriceChanged and never cleared here, so once it is true every back
	 * press asks for confirmation.
	 */
	boolean priceChanged = false;

	/**
	 * Makes onWindowFocusChanged scroll to the top only on the first focus gain, not on each
	 * return to the screen.
	 */
	boolean firstFocus = true;

	/**
	 * 加载订单数据
	 */
	private void loadDealInfo() {
		// A new loader is passed on every call, so a reload replaces dealInfo and rebuilds the
		// adapter and views.
		new GetDealInfoTask(activity, dealId).executeWithListener(new DealModifyPriceLoader(this));
	}

	/**
	 * 更新总价格
	 */
	final void updateTotalPrice() {
		// Only items whose trade state equals the deal's state count. With deal state 2, an item
		// at 1000 in state 2 and one at 500 in state 3, the item total is 1000.
		int state = dealInfo.getState();
		long totalItemPrice = 0;
		if (dealInfo.getItemlist() != null) {
			for (Item item : dealInfo.getItemlist()) {
				totalItemPrice += state == item.getTradestate() ? item.getPrice() : 0;
			}
		}
		// The coupon fee is added as it is. Continuing the example, coupon -200 and freight 300
		// give 1000 - 200 + 300 = 1100.
		long dealPrice = dealInfo.getCouponfee() + totalItemPrice + dealInfo.getShipprice();
		// A negative sum displays as "0" instead of going through PriceFormatter.formatYuan.
		item_deal_total_price.setText(dealPrice < 0 ? "0" : PriceFormatter.formatYuan(dealPrice));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// -3：订单已修改，需要重新加载
		if (resultCode == -3) {
			// Besides reloading, the -3 result passes to this screen's own caller, so the caller
			// learns the deal changed even if the user then leaves without editing.
			loadDealInfo();
			setResult(-3);
		}
	}

	/**
	 * The caller gets the outcome in onActivityResult under requestCode; this screen reports -3
	 * after a change.
	 */
	public static void start(Activity fromActivity, String dealId, int requestCode) {
		Intent intent = new Intent(fromActivity, DealModifyPriceActivity.class);
		intent.putExtra("dealid", dealId);
		fromActivity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onBackClick() {
		// With no pending change the base back handling runs. Otherwise the dialog's OK finishes
		// through AbandonPriceDialogListener without setting a result.
		if (priceChanged) {
			new SimpleDialogBuilder(activity)//
					.setTitle("放弃改价？")//
					.setMessage("是否放弃对当前订单的改价？")//
					.showWithOkCallback(new AbandonPriceDialogListener(this))//
					.show();
		} else {
			super.onBackClick();
		}
	}

	//=====================================================================
	// 方法重写
	//=====================================================================

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.deal_modify_price_context);
		this.dealId = getIntent().getStringExtra("dealid");
		// Hidden until the loader shows it for state 2, so other states never display countdown
		// text.
		deal_info_state_time.setVisibility(View.GONE);

		loadDealInfo();
	}

	@Override
	public boolean isTitleBarVisible() {
		return true;
	}

	void startPayCountdown(Dealinfo dealinfo) {
		// 未付款倒计时
		Date serverTime = ServerTime.getInstance().getServerTime();
		// endpaytime is in seconds and server time in milliseconds. For endpaytime 1000 and server
		// time 940000 ms, 60000 ms remain.
		long payDuration = dealinfo.getEndpaytime() * 1000L - serverTime.getTime();
		if (payDuration > 0) {
			String payTimeStr = DateUtils.formatDuration(payDuration);
			deal_info_state_time.setText(payTimeStr + "之内买家还未付款，订单将自动取消");
			// Schedules ModifyPriceRefreshTask on the handler one second later with the same
			// dealinfo. Nothing runs it once the remaining time is zero or less.
			handler.postDelayed(new ModifyPriceRefreshTask(this, dealinfo), 1000);
		} else {
			// A deadline already reached or passed shows the auto-cancel notice and schedules
			// nothing.
			deal_info_state_time.setText("订单自动取消");
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Scrolling to 0,0 on the first focus gain puts the view at the top after the layout has
		// been filled.
		if (firstFocus && hasFocus) {
			firstFocus = false;
			deal_info_ScrollView.scrollTo(0, 0);
		}
	}

	@Override
	public boolean isShareEnabled() {
		return true;
	}

	/**
	 * Sets the flag that makes onBackClick ask for confirmation.
	 */
	public void markPriceChanged() {
		priceChanged = true;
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
		return true;
	}

	/**
	 * 右侧完成文本
	 */
	public String getCompleteText() {
		return "完成";
	}

	@Override
	public Object getMenuTitle() {
		return getCompleteText();
	}

	@Override
	public Object getTitleText() {
		return getPageTitle();
	}

	public String getPageTitle() {
		return "订单改价";
	}

	@OnClick(R.id.item_deal_shipprice)// 修改运费
	void onShipPriceClick() {
		// The freight layout is inflated fresh on each click, and the same instance goes to both
		// the dialog and ModifyPriceConfirmListener.
		View priceView = View.inflate(activity, R.layout.item_deal_modify_shipprice, null);

		new SimpleDialogBuilder(activity)//
				.setTitle("请输入新的运费")//
				.showWithView(priceView, new ModifyPriceConfirmListener(this, priceView))//
				.show();
	}

	@Override
	public void onMenuClick() {
		// Every item is sent whatever its trade state, joined as "tradeid:price" pairs separated
		// by "|". Items t1 at 100 and t2 at 250 give "t1:100|t2:250".
		StringBuffer tradeids = new StringBuffer();
		for (Item item : dealInfo.getItemlist()) {
			tradeids.append(item.getTradeid() + ":" + item.getPrice());
			tradeids.append("|");
		}
		// Drops the trailing separator. An empty item list leaves the string empty, and the check
		// skips deleteCharAt.
		if (tradeids.length() > 0) {
			tradeids.deleteCharAt(tradeids.length() - 1);
		}
		// The freight goes as a decimal string. The success callback closes the screen with result
		// -3.
		new ModifyDealPriceTask(activity, dealInfo.getDealid(), tradeids.toString(), dealInfo.getShipprice() + "").executeWithListener(new PriceModifyCallback(this));
	}
}
