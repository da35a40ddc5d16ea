/*
 * Lets the user mark items of a deal as out of stock. It loads the deal by the "dealid" intent
 * extra, and DealOutOfStockLoader stores it in dealInfo and builds itemAdapter. Tapping a row
 * toggles an item's mark through StockItemClickListener, which then redraws the list and calls
 * refreshTotals. The mark button collects the marked trade ids and sends them with
 * ModifyDealStateTask; on success MarkStockCallback returns -3 and closes. The title-bar menu is
 * hidden and its click handler does nothing.
 */
package com.jalvadex.wxd.ui.deal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.base.ui.view.ZListViewNoScroll;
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

/**
 * 标记缺货
 * 
 */
public class DealOutOfStockActivity extends TopZActivity implements TitleBarConfig {

	@InjectView(R.id.deal_info_ScrollView)//
	ScrollView deal_info_ScrollView;
	@InjectView(R.id.deal_info_dealid)//
	TextView deal_info_dealid;
	@InjectView(R.id.deal_info_item_listview)//
	ZListViewNoScroll deal_info_item_listview;

	@InjectView(R.id.item_deal_total_count)//
	TextView item_deal_total_count;
	@InjectView(R.id.item_deal_total_price_head)//
	TextView item_deal_total_price_head;
	@InjectView(R.id.item_deal_total_price)//
	TextView item_deal_total_price;
	@InjectView(R.id.deal_info_button_mark)//
	Button deal_info_button_mark;

	/**
	 * Deal id from the launching intent; used both to load and to submit marks.
	 */
	String dealId;
	/**
	 * Set by the loader; the click listener and refreshTotals use it, so they expect the load to
	 * have finished.
	 */
	Dealinfo dealInfo;
	/**
	 * Created by the loader; StockItemClickListener notifies it after each toggle.
	 */
	DealItemAdapter2 itemAdapter;
	boolean firstFocus = true;

	/**
	 * 更新总计
	 */
	final void refreshTotals() {
		// Unlike the price screen, no null check guards the item list here.
		List<Item> all = dealInfo.getItemlist();
		int state = dealInfo.getState();
		long totalItemPrice = 0;
		int totalItemCount = 0;
		for (Item item : all) {
			// Marked items and items whose trade state differs from the deal's are left out of
			// both totals.
			if (item.isMark() || state != item.getTradestate()) {
				continue;
			}
			// The count adds up quantities, while the price adds each item's price once, not
			// multiplied by num. With state 1, A (num 2, price 600) unmarked, B (num 1, price 300)
			// marked, and C in state 3, the count is 2 and the item price 600.
			totalItemCount += item.getNum();
			totalItemPrice += item.getPrice();
		}

		// Coupon fee and freight are added to the remaining item price. A negative sum shows "0".
		long dealPrice = dealInfo.getCouponfee() + totalItemPrice + dealInfo.getShipprice();
		item_deal_total_count.setText(totalItemCount + "");
		item_deal_total_price.setText(dealPrice < 0 ? "0" : PriceFormatter.formatYuan(dealPrice));
	}

	//=====================================================================
	// 静态方法
	//=====================================================================

	public static void start(Activity fromActivity, String dealId, int requestCode) {
		// The caller reads the outcome in onActivityResult; success reports -3.
		Intent intent = new Intent(fromActivity, DealOutOfStockActivity.class);
		intent.putExtra("dealid", dealId);
		fromActivity.startActivityForResult(intent, requestCode);
	}

	//=====================================================================
	// 方法重写
	//=====================================================================

	private void loadDealInfo() {
		new GetDealInfoTask(activity, dealId).executeWithListener(new DealOutOfStockLoader(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.deal_info_fos_context);
		this.dealId = getIntent().getStringExtra("dealid");

		// 设置点击选择的商品
		deal_info_item_listview.setOnItemClickListener(new StockItemClickListener(this));
		// The row listener is set before loading, but it reads dealInfo, so a tap before the load
		// returns has no deal to read.
		loadDealInfo();
	}

	@Override
	public boolean isTitleBarVisible() {
		return true;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (firstFocus && hasFocus) {
			firstFocus = false;
			deal_info_ScrollView.scrollTo(0, 0);
		}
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
		// The menu stays hidden and onMenuClick is empty, so the right button does nothing on this
		// screen.
		return false;
	}

	/**
	 * 右侧按钮文本
	 */
	public String getEmptyRightText() {
		return "";
	}

	@Override
	public Object getMenuTitle() {
		return getEmptyRightText();
	}

	@Override
	public Object getTitleText() {
		return getMarkStockTitle();
	}

	public String getMarkStockTitle() {
		return "标记缺货";
	}

	@OnClick(R.id.deal_info_button_mark)//
	void onMarkClick() {
		// Builds "id1|id2|..." from the marked items only, in list order.
		StringBuilder builder = new StringBuilder();
		List<Item> allItems = dealInfo.getItemlist();
		for (Item item : allItems) {
			if (item.isMark()) {
				builder.append(item.getTradeid()).append("|");
			}
		}
		// With nothing marked, a toast asks the user to choose items and no request is sent.
		if (builder.length() == 0) {
			showToast("请先选择要标记缺货的商品");
		} else {
			// Removes the trailing "|" before sending. Two marked ids t1 and t2 give "t1|t2".
			builder.deleteCharAt(builder.length() - 1);
			String tradeIds = builder.toString();
			new ModifyDealStateTask(activity).asTradeIdList(dealId, tradeIds).executeWithListener(new MarkStockCallback(this));
		}
	}
}
