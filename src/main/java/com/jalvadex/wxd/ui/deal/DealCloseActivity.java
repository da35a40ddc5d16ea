/*
 * Lets the user mark items of a deal and close them with a chosen reason. onCreate reads the deal
 * id from the launching intent, installs the item click listener and starts a task to load the
 * deal info. updateTotals recomputes the count and price labels from dealInfo. The reason is
 * picked in DealCloseReasonSelectActivity under request code 222. submitClose later reads that
 * reason's code from the label, together with the marked items, before starting the close task.
 */
package com.jalvadex.wxd.ui.deal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.base.ui.view.ZListViewNoScroll;
import com.jalvadex.base.util.StringUtils;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.deal.GetDealInfoTask;
import com.jalvadex.wxd.base.task.deal.ModifyDealStateTask;
import com.jalvadex.wxd.base.task.deal.model.Dealinfo;
import com.jalvadex.wxd.base.task.item.model.Item;
import com.jalvadex.wxd.base.tip.PriceFormatter;
import com.jalvadex.wxd.ui.base.TitleBarConfig;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.deal.adapter.DealItemAdapter2;

import java.util.List;

public class DealCloseActivity extends TopZActivity implements TitleBarConfig {
	
	@InjectView(R.id.deal_info_ScrollView)
	ScrollView deal_info_ScrollView;
	
	@InjectView(R.id.deal_info_dealid)
	TextView deal_info_dealid;

	@InjectView(R.id.deal_info_item_listview)
	ZListViewNoScroll deal_info_item_listview;

	@InjectView(R.id.item_deal_total_count)
	TextView item_deal_total_count;
	
	@InjectView(R.id.item_deal_total_price_head)
	TextView item_deal_total_price_head;

	@InjectView(R.id.item_deal_total_price)
	TextView item_deal_total_price;

	@InjectView(R.id.deal_info_button_mark)
	Button deal_info_button_mark;
	
	@InjectView(R.id.deal_info_button_reason)
	LinearLayout deal_info_button_reason;
	
	@InjectView(R.id.deal_info_button_reason_tv)
	TextView deal_info_button_reason_tv;

	DealItemAdapter2 reasonAdapter;

	/**
	 * Read from the "dealid" extra that start6 puts in; it keys both the info load and the close
	 * request.
	 */
	String dealId;
	
	Dealinfo dealInfo;
	
	/**
	 * Rebuilt on each submit as trade ids each followed by a bar. For example, ids 11 and 12
	 * become "11|12|" before the last bar is removed.
	 */
	StringBuilder markedIds = new StringBuilder();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_deal_close);
		
		dealId = getIntent().getStringExtra("dealid");
		
		deal_info_item_listview.setOnItemClickListener(new MarkItemClickListener(this));
		
		loadDealInfo();
		
	}

	private void loadDealInfo() {
		new GetDealInfoTask(activity, dealId).executeWithListener(new DealInfoLoadCallback(this));
	}
	
	boolean firstFocus = true;
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		
		super.onWindowFocusChanged(hasFocus);
		// scroll back to the top the first time the window gets focus
		if (firstFocus && hasFocus) {
			// Cleared on the first focused window, so the scroll reset runs once per activity
			// instance.
			firstFocus = false;
			deal_info_ScrollView.scrollTo(0, 0);
		}

	}
	
	// sums count and price of the unmarked items that are in the deal's current state
	final void updateTotals() {
		
		// For example, two qualifying items with num 1 and 2 and price 500 and 300 give a count of
		// 3 and a price of 800 before the fees. Each price is added once, not multiplied by num.
		List<Item> items = dealInfo.getItemlist();
		int currentState = dealInfo.getState();
		int totalCount = 0;
		long totalPrice = 0;
		for (Item item : items) {
			if (!item.isMark() && currentState == item.getTradestate()) {
				totalCount += item.getNum();
				totalPrice += item.getPrice();
			}
		}
		
		totalPrice += dealInfo.getCouponfee();
		totalPrice += dealInfo.getShipprice();	

		item_deal_total_count.setText(String.valueOf(totalCount));
		// With no counted items the price shows 0 even when the fees alone are positive. A
		// negative sum also shows 0, so only a zero or positive sum is passed to
		// PriceFormatter.formatYuan.
		if (totalCount == 0) {
			item_deal_total_price.setText("0");
		} else {
			item_deal_total_price.setText(totalPrice < 0 ? "0" : PriceFormatter.formatYuan(totalPrice));
		}
		
	}
	
	/**
	 * Starts this screen for a result under the caller's request code.
	 */
	public static void start6(Activity activity, String dealId, int requestCode) {
		Intent intent = new Intent(activity, DealCloseActivity.class);
		intent.putExtra("dealid", dealId);
		activity.startActivityForResult(intent, requestCode);
	}

	@OnClick(R.id.deal_info_button_reason)
	void openReasonSelect() {
		Intent intent = new Intent(activity, DealCloseReasonSelectActivity.class);
		// 222 must match the check in onActivityResult, which copies the picked reason onto the
		// label.
		startActivityForResult(intent, 222);
	}
	
	@OnClick(R.id.deal_info_button_mark)
	void submitClose() {

		markedIds = new StringBuilder();
		
		for (Item item : dealInfo.getItemlist()) {
			if (item.isMark()) {
				markedIds.append(item.getTradeid()).append("|");
			}
		}
		
		// Validation runs in a fixed order: first at least one marked item, then a reason code on
		// the label's tag. Either failure shows a toast and sends nothing.
		if (markedIds.length() == 0) {
			showToast("请先选择要关闭的商品");
			return;
		}
		
		String code = (String) deal_info_button_reason_tv.getTag();
		if (StringUtils.isEmpty(code)) {
			showToast("请先选择要关闭理由");
			return;
		}
		
		// drop the trailing separator
		markedIds.deleteCharAt(markedIds.length() - 1);
		// The bar-joined ids go out with the deal id and the reason code, and the result is
		// handled by CloseDealTaskCallback.
		new ModifyDealStateTask(activity).asTradeIdListClose(dealId, markedIds.toString(), code)
		.executeWithListener(new CloseDealTaskCallback(this));
		
	}

	public String getSubtitle() {
		return "";
	}

	@Override
	public Object getMenuTitle() {
		return getSubtitle();
	}

	public String getPageTitle() {
		return "关闭订单";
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
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Only a confirmed pick under 222 updates the label; backing out leaves the earlier reason
		// and tag as they were.
		if (requestCode == 222 && resultCode == RESULT_OK) {
			String reason = data.getStringExtra("name");
			String code = data.getStringExtra("code");
			deal_info_button_reason_tv.setText(reason);
			// the reason code travels as the view's tag
			deal_info_button_reason_tv.setTag(code);
		}
		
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
