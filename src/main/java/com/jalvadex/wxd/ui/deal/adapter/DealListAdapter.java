/*
 * Builds each row of a deal list: the deal's first two goods, an expand row for the rest, the
 * totals, a status or id, and action areas whose labels and visibility depend on the deal's state.
 * Click listeners and a pay countdown task are made once per inflated row. They find their deal
 * through position tags reset on every bind, so they follow the row when it is recycled.
 * ExpandItemsClickListener calls back into addItemViews to append the remaining goods, and
 * onLoaded stores the index it is given in the static currentState.
 */
package com.jalvadex.wxd.ui.deal.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvadex.base.ui.adapter.ViewFinder;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.deal.model.Deal;
import com.jalvadex.wxd.base.task.deal.model.DealItem;
import com.jalvadex.wxd.base.tip.ThemeColors;

import java.util.List;

public class DealListAdapter extends com.jalvadex.wxd.ui.deal.adapter.list.DealListAdapter {

	public DealListAdapter(Activity activity, int dealType, PullToRefreshListView listView) {
		super(activity, dealType, listView);
	}

	Handler handler2 = new Handler();

	// displayCount 为 1 时只添加前两件商品，为 2 时只添加其余商品
	final void addItemViews(LinearLayout itemContainer, int state, List<DealItem> dealItemlist, int displayCount) {
		for (int j = 0; j < dealItemlist.size(); j++) {
			if (1 == displayCount) {
				if (j >= 2) {
					break;
				}
			} else {
				if (2 == displayCount) {
					if (j < 2) {
						continue;
					}
				}
			}
			DealItem dealItem = dealItemlist.get(j);

			// A fresh view is inflated for each item on every call, so the caller clears the
			// container before rebinding.
			View itemView = View.inflate(activity, R.layout.deal_item, null);

			ImageView img = (ImageView) ViewFinder.find(itemView, R.id.imageView);
			TextView titleView = (TextView) ViewFinder.find(itemView, R.id.titleView);
			TextView hejiView = (TextView) ViewFinder.find(itemView, R.id.hejiView);
			TextView yuanView = (TextView) ViewFinder.find(itemView, R.id.yuanView);
			TextView priceView = (TextView) ViewFinder.find(itemView, R.id.priceView);
			TextView propView = (TextView) ViewFinder.find(itemView, R.id.propView);
			TextView countView = (TextView) ViewFinder.find(itemView, R.id.countView);
			ImageLoader.getInstance().displayImage(dealItem.getImg(), img);

			titleView.setText(dealItem.getTitle());
			hejiView.setText("合计");
			priceView.setText(dealItem.getPriceShow());
			propView.setText(dealItem.getAttr());
			countView.setText("x" + dealItem.getNum());

			if (state == dealItem.getTradestate()) {
				hejiView.setTextColor(ThemeColors.getColorBackground());
				yuanView.setTextColor(ThemeColors.getColorBackground());
				titleView.setTextColor(ThemeColors.getColorTitle());
				priceView.setTextColor(ThemeColors.getColorBackground());
				countView.setTextColor(ThemeColors.getColorTitle());
				propView.setTextColor(ThemeColors.getColorHighlight());
				countView.setBackgroundResource(R.drawable.deal_item_count_light);
			} else {
				hejiView.setTextColor(ThemeColors.getColorDisabled());
				yuanView.setTextColor(ThemeColors.getColorDisabled());
				titleView.setTextColor(ThemeColors.getColorDisabled());
				priceView.setTextColor(ThemeColors.getColorDisabled());
				countView.setTextColor(ThemeColors.getColorAll());
				propView.setTextColor(ThemeColors.getColorDisabled());
				if (4 == dealItem.getTradestate()) {
					countView.setText("已关闭");
				} else if (3 == dealItem.getTradestate()) {
					countView.setText("已退款");
				} else if (7 == dealItem.getTradestate()) {
					countView.setText("待退款");
				} else if (6 == dealItem.getTradestate()) {
					countView.setText("待打款");
				}
				countView.setBackgroundResource(R.drawable.deal_item_count_dark);
			}

			itemContainer.addView(itemView);
		}
	}

	/**
	 * Static, so the value is shared by every instance of this adapter.
	 */
	static int currentState;

	@Override
	public void onLoaded(int position) {
		currentState = position;
		if (position == 1 || position == 0) {
			// currentState 修改了
			notifyDataSetChanged();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Listeners are attached only when a row view is first inflated. They read the position
		// from tags at click time instead of capturing it here.
		if (null == convertView) {
			convertView = View.inflate(activity, R.layout.deal, null);
			LinearLayout itemLayout = (LinearLayout) ViewFinder.find(convertView, R.id.itemLayout);
			LinearLayout actionLayout = (LinearLayout) ViewFinder.find(convertView, R.id.actionLayout);
			LinearLayout actionLayout2 = (LinearLayout) ViewFinder.find(convertView, R.id.actionLayout2);
			LinearLayout dealinfoLayout = (LinearLayout) ViewFinder.find(convertView, R.id.dealinfoLayout);
			LinearLayout itemsLayout = (LinearLayout) ViewFinder.find(convertView, R.id.itemsLayout);
			dealinfoLayout.setOnClickListener(new OpenDealClickListener(this));
			itemLayout.setOnClickListener(new ExpandItemsClickListener(this, itemsLayout, itemLayout));
			actionLayout.setOnClickListener(new DealActionClickListener(this));
			actionLayout2.setOnClickListener(new DealActionListener(this));
			TextView extraView = (TextView) ViewFinder.find(convertView, R.id.extraView);
			// The countdown task is kept as the tag of the view it updates, so a recycled row
			// reuses its task and rebinds it to the new deal further down.
			extraView.setTag(new PayCountdownTask(this, extraView));
		}

		TextView statusTagView = (TextView) ViewFinder.find(convertView, R.id.statusTagView);
		TextView statusView = (TextView) ViewFinder.find(convertView, R.id.statusView);
		LinearLayout itemsLayout = (LinearLayout) ViewFinder.find(convertView, R.id.itemsLayout);
		LinearLayout deallistLayout = (LinearLayout) ViewFinder.find(convertView, R.id.dealinfoLayout);
		LinearLayout itemLayout = (LinearLayout) ViewFinder.find(convertView, R.id.itemLayout);
		TextView itemViewText = (TextView) ViewFinder.find(convertView, R.id.itemViewText);
		TextView totalNumText = (TextView) ViewFinder.find(convertView, R.id.totalNumText);
		TextView shipPriceText = (TextView) ViewFinder.find(convertView, R.id.shipPriceText);
		TextView priceText = (TextView) ViewFinder.find(convertView, R.id.priceText);
		LinearLayout extraLayout = (LinearLayout) ViewFinder.find(convertView, R.id.extraLayout);
		TextView extraView = (TextView) ViewFinder.find(convertView, R.id.extraView);
		LinearLayout actionLayout = (LinearLayout) ViewFinder.find(convertView, R.id.actionLayout);
		LinearLayout actionLayout2 = (LinearLayout) ViewFinder.find(convertView, R.id.actionLayout2);

		View splitView = ViewFinder.find(convertView, R.id.splitView);
		// The divider is hidden under the last row only.
		if (position == deals.size() - 1) {
			splitView.setVisibility(View.GONE);
		} else {
			splitView.setVisibility(View.VISIBLE);
		}
		ImageView purchaseIcon = (ImageView) ViewFinder.find(convertView, R.id.purchaseIcon);
		LinearLayout actionLayout3 = (LinearLayout) ViewFinder.find(convertView, R.id.actionLayout3);
		TextView actionText2 = (TextView) ViewFinder.find(convertView, R.id.actionText2);
		TextView actionText3 = (TextView) ViewFinder.find(convertView, R.id.actionText3);
		// These tags must be refreshed on every bind, because the listeners attached at inflation
		// serve whatever deal the recycled row now shows.
		itemLayout.setTag(position);
		extraLayout.setTag(position);
		actionLayout.setTag(position);
		actionLayout2.setTag(position);
		itemsLayout.setTag(position);
		deallistLayout.setTag(position);
		Deal deal = deals.get(position);
		TextView sumText = (TextView) ViewFinder.find(convertView, R.id.sumText);
		int dealstate = deal.getState();
		actionLayout3.setVisibility(View.VISIBLE);
		// The third action area is shown for states up to 2 and hidden for any state above that.
		if (dealstate > 2) {
			actionLayout3.setVisibility(View.GONE);
		}
		if (dealstate == 1) {
			actionText2.setText("标记缺货");
			actionLayout.setVisibility(View.INVISIBLE);
			actionText3.setText("发货");
		} else if (dealstate == 2) {
			actionText2.setText("关闭订单");
			actionLayout.setVisibility(View.VISIBLE);
			actionText3.setText("改价");
		}
		if (dealstate == 2) {
			extraLayout.setVisibility(View.VISIBLE);
		} else {
			extraLayout.setVisibility(View.GONE);
		}
		// Chooses the sum label: states 2, 11 and 12 show 待付, states 14, 4 and 16 show 合计, and
		// every other state shows 实付.
		if (2 == dealstate || 11 == dealstate || 12 == dealstate) {
			sumText.setText("待付");
		} else if (14 == dealstate || 4 == dealstate || 16 == dealstate) {
			sumText.setText("合计");
		} else {
			sumText.setText("实付");
		}
		if (deal.getDealtype() == 1) {
			purchaseIcon.setVisibility(View.VISIBLE);
		} else {
			purchaseIcon.setVisibility(View.GONE);
		}
		// The deal id goes here; for dealType 8 it is overwritten further down by the state text.
		statusView.setText(deal.getDealid());
		List<DealItem> dealItemlist = deal.getItemlist();
		// Example: with five items the expand row reads 显示其余3件, and only the first two items are
		// listed until that row is tapped.
		if (dealItemlist.size() > 2) {
			itemViewText.setText("显示其余" + (dealItemlist.size() - 2) + "件");
			itemLayout.setVisibility(View.VISIBLE);
		} else {
			itemLayout.setVisibility(View.GONE);
		}
		totalNumText.setText(deal.getCount() + "");
		shipPriceText.setText(deal.getShipPriceShow());
		priceText.setText(deal.getPriceShow());
		// Clearing first drops the previous deal's views and any earlier expansion, so a rebound
		// row always starts collapsed.
		itemsLayout.removeAllViews();
		addItemViews(itemsLayout, deal.getState(), dealItemlist, 1);

		// Only lists of dealType 2 or 8 bind the countdown task.
		if (this.dealType == 2 || this.dealType == 8) {
			PayCountdownTask task = (PayCountdownTask) extraView.getTag();
			task.bind(deal);
		}

		if (this.dealType == 8) {
			String sign = Deal.getStateShow(deal.getState() + "");
			statusTagView.setText("订单状态：");
			statusView.setText(sign);
			statusView.setTextColor(activity.getResources().getColor(R.color.wxd_subtitle));
		}
		return convertView;
	}

}
