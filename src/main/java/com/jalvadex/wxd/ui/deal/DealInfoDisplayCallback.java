/*
 * Fills DealInfoActivity's views from a loaded Dealinfo. onDealInfo stores the deal on the
 * activity and first hides the mark and right buttons. It then shows only what the deal's state
 * calls for: a ship button for state 1, a pay countdown for state 2, the logistics panel for
 * states 3, 5 and 6, and a fixed notice for state 7. After that it fills the id, the times, the
 * buyer contact, the item list and the receiver fields, and hides each row whose data is absent.
 */
package com.jalvadex.wxd.ui.deal;

import android.view.View;

import com.jalvadex.base.util.DateUtils;
import com.jalvadex.base.util.StringUtils;
import com.jalvadex.wxd.base.task.deal.DealInfoListener;
import com.jalvadex.wxd.base.task.deal.model.Buyerinfo;
import com.jalvadex.wxd.base.task.deal.model.Deal;
import com.jalvadex.wxd.base.task.deal.model.DealUserinfo;
import com.jalvadex.wxd.base.task.deal.model.Dealinfo;
import com.jalvadex.wxd.base.task.deal.model.Wuliuinfo;
import com.jalvadex.wxd.ui.deal.adapter.DealItemAdapter;
import com.jalvadex.wxd.ui.deal.adapter.LogisticsAdapter;

import java.util.Date;

class DealInfoDisplayCallback extends DealInfoListener {
	final DealInfoActivity activity;

	DealInfoDisplayCallback(DealInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDealInfo(Dealinfo dealinfo) {
		// Saved on the activity for its own use; the view updates below read only the parameter.
		activity.dealInfo = dealinfo;
		// Deal type 1 clears the item-click listener, so tapping a row does nothing.
		if (dealinfo.getDealtype() == 1) {
			activity.deal_info_item_listview.setOnItemClickListener(null);
		}
		// Both buttons start hidden; only the state-1 branch below shows the right button again.
		activity.deal_info_button_mark.setVisibility(View.GONE);
		activity.rightButton.setVisibility(View.GONE);
		// Appending "" turns the count into text; a bare int passed to setText would be read as a
		// resource id.
		activity.item_deal_total_count.setText(dealinfo.getCount() + "");
		activity.item_deal_total_ship.setText("￥" + dealinfo.getShippriceShow());
		activity.item_deal_total_price.setText(dealinfo.getPriceShow());
		activity.item_deal_total_price_head.setText(dealinfo.getStateChineseShow() + "￥");
		switch (dealinfo.getState()) {
		case 1:
			activity.deal_info_button_mark.setVisibility(View.GONE);
			activity.rightButton.setText(activity.getShipButtonText());
			activity.rightButton.setVisibility(View.VISIBLE);
			break;
		// For state 2, the state-time line is shown and the deal is handed to showPayCountdown.
		case 2: {
			activity.deal_info_state_time.setVisibility(View.VISIBLE);
			activity.showPayCountdown(dealinfo);
			break;
		}
		// States 3, 5 and 6 show the logistics panel; getWuliuinfo is read without a null check.
		case 3:
		case 5:
		case 6: {
			activity.deal_info_wuliu_layout.setVisibility(View.VISIBLE);
			final Wuliuinfo wuliuinfo = dealinfo.getWuliuinfo();
			activity.deal_info_wuliu_companyname.setText(wuliuinfo.getCompanyname());
			activity.deal_info_wuliu_crryid.setText(wuliuinfo.getCarryid());
			// A carrier id of "0" or empty gives nothing to track, so the id row and tracking list
			// are hidden and a fixed message is shown.
			if ("0".equals(wuliuinfo.getCarryid()) || StringUtils.isEmpty(wuliuinfo.getCarryid())) { // 无物流单号
				activity.deal_info_wuliu_crryid_layout.setVisibility(View.GONE);
				activity.deal_info_wuliu_state_msg.setText("暂时无法跟踪物流信息");
				activity.deal_info_wuliu_state_msg.setVisibility(View.VISIBLE);
				activity.deal_info_wuliu_state.setVisibility(View.GONE);
				// If there is no company name either, the whole panel is hidden again.
				if (StringUtils.isEmpty(wuliuinfo.getCompanyname())) {
					activity.deal_info_wuliu_layout.setVisibility(View.GONE);
				}
			} else {
				// With a tracking id, WuliuStateObserver toggles between the message and the list
				// each time the adapter reports a change.
				LogisticsAdapter adapter = new LogisticsAdapter(mContext, wuliuinfo);
				activity.deal_info_wuliu_state.setAdapter(adapter);
				adapter.registerDataSetObserver(new WuliuStateObserver(this, adapter));
			}
			break;
		}
		}
		activity.deal_info_dealid.setText(dealinfo.getDealid());
		// Times are in seconds; the 1000L keeps the product in long, so 1500000000 becomes
		// 1500000000000 ms without int overflow.
		activity.deal_info_createtime.setText(DateUtils.format2("yyyy-MM-dd HH:mm", new Date(dealinfo.getCreatetime() * 1000L)));
		// A pay time of 0 or below hides the row instead of formatting the epoch; ship time below
		// follows the same rule.
		if (dealinfo.getPaytime() > 0) {
			activity.deal_info_paytime.setText(DateUtils.format2("yyyy-MM-dd HH:mm", new Date(dealinfo.getPaytime() * 1000L)));
		} else {
			activity.deal_info_paytime_lay.setVisibility(View.GONE);
		}
		if (dealinfo.getShiptime() > 0) {
			activity.deal_info_shiptime.setText(DateUtils.format2("yyyy-MM-dd HH:mm", new Date(dealinfo.getShiptime() * 1000L)));
		} else {
			activity.deal_info_shiptime_lay.setVisibility(View.GONE);
		}
		// Both stay null when there is no userinfo; mobile is preferred, and phone is used when
		// mobile is empty.
		String qq = null;
		String phone = null;
		final DealUserinfo userinfo = dealinfo.getUserinfo();
		if (userinfo != null) {
			qq = userinfo.getBuyeruin();
			if (StringUtils.isEmpty(userinfo.getMobile())) {
				phone = userinfo.getPhone();
			} else {
				phone = userinfo.getMobile();
			}
		}

		// The contact block shows if either value is present, and always for deal type 1, with "_"
		// standing in for a missing value.
		if (StringUtils.isNotEmpty(qq) || StringUtils.isNotEmpty(phone) || dealinfo.getDealtype() == 1) {
			if (StringUtils.isNotEmpty(qq)) {
				activity.deal_info_user_qq.setText(qq);
			} else {
				activity.deal_info_user_qq.setText("_");
			}
			if (StringUtils.isNotEmpty(phone)) {
				activity.deal_info_user_phone.setText(phone);
			} else {
				activity.deal_info_user_phone.setText("_");
			}
			activity.deal_info_user_layout.setVisibility(View.VISIBLE);
		} else {
			activity.deal_info_user_layout.setVisibility(View.GONE);
		}
		// getStateShow takes the state as a string, hence the concatenation.
		activity.deal_info_state.setText(Deal.getStateShow(dealinfo.getState() + ""));
		if (7 == dealinfo.getState()) {
			activity.deal_info_state_time.setVisibility(View.VISIBLE);
			activity.deal_info_state_time.setText("您可以在电脑上处理");
		}

		// The item adapter is rebuilt on every call from the current state and item list.
		activity.deal_info_item_listview.setAdapter(new DealItemAdapter(mContext, dealinfo.getState(), dealinfo.getItemlist()));
		Buyerinfo buyerinfo = dealinfo.getBuyerinfo();
		// getBuyerinfo is read without a null check; if both parts are empty, "" + "  " + "" trims
		// to "" and the row is hidden.
		String nameStr = buyerinfo.getRecvname() + "  " + buyerinfo.getPhoneShow();
		if (nameStr.trim().equals("")) {
			activity.deal_info_buyer_name_lay.setVisibility(View.GONE);
		} else {
			activity.deal_info_buyer_name.setText(nameStr);
			activity.deal_info_buyer_name_lay.setVisibility(View.VISIBLE);
		}

		if (StringUtils.isEmpty(buyerinfo.getRecvaddr())) {
			activity.deal_info_buyer_address_lay.setVisibility(View.GONE);
		} else {
			activity.deal_info_buyer_address_lay.setVisibility(View.VISIBLE);
			activity.deal_info_buyer_address.setText(buyerinfo.getRecvaddr());
		}
		activity.deal_info_buyer_remark.setText(buyerinfo.getRemarkShow());
	}
}
