/*
 * Binds each goods item of a deal to a row, showing its image, title, total price, quantity and
 * attributes. A row is greyed out with a status label when the item's trade state is non-zero and
 * differs from the state given to the adapter. Rows are recycled, so each bind sets every colour
 * and visibility again.
 */
package com.jalvadex.wxd.ui.deal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalvadex.base.ui.adapter.BaseListAdapter;
import com.jalvadex.base.ui.adapter.ViewFinder;
import com.jalvadex.base.util.StringUtils;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.tip.ThemeColors;
import com.jalvadex.wxd.base.task.item.model.Item;

import java.util.List;

public class DealItemAdapter extends BaseListAdapter<Item> {

	/**
	 * The adapter compares each item's trade state with this state; items that match it, or that
	 * have state 0, keep the normal colours.
	 */
	int tradeState;

	public DealItemAdapter(Context context, int tradeState, List<Item> items) {
		super(context, items);
		this.tradeState = tradeState;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			convertView = View.inflate(context, R.layout.deal_item_2, null);
		}

		ImageView imageView = (ImageView) ViewFinder.find(convertView, R.id.goodsImageView);
		TextView titleView = (TextView) ViewFinder.find(convertView, R.id.goodsTitleView);
		TextView priceView = (TextView) ViewFinder.find(convertView, R.id.goodsPriceView);
		TextView countView = (TextView) ViewFinder.find(convertView, R.id.goodsCountView);
		TextView attrView = (TextView) ViewFinder.find(convertView, R.id.goodsAttrView);
		TextView statusView = (TextView) ViewFinder.find(convertView, R.id.goodsStatusView);

		Item dealItem = items.get(position);
		ImageLoader.getInstance().displayImage(dealItem.getImg(), imageView);
		titleView.setText(dealItem.getTitle());
		priceView.setText("合计￥" + dealItem.getPriceShow());
		countView.setText("x" + dealItem.getNum());
		attrView.setText(dealItem.getAttr());
		// The attribute line is hidden when empty so it takes no space, and it is shown again when
		// a row reuses a view that was hidden.
		if (StringUtils.isEmpty(dealItem.getAttr())) {
			attrView.setVisibility(View.GONE);
		} else {
			attrView.setVisibility(View.VISIBLE);
		}

		// Example: with adapter state 2, an item in state 4 greys the row and is labelled 已关闭,
		// while an item in state 0 or 2 takes the normal branch.
		if (tradeState != dealItem.getTradestate() && dealItem.getTradestate() != 0) {
			titleView.setTextColor(ThemeColors.getColorDisabled());
			priceView.setTextColor(ThemeColors.getColorDisabled());
			countView.setTextColor(ThemeColors.getColorDisabled());
			attrView.setTextColor(ThemeColors.getColorDisabled());
			// Only states 4, 3, 7 and 6 set a label; any other state clears the text the status
			// view already holds.
			if (4 == dealItem.getTradestate()) {
				statusView.setText("已关闭");
			} else if (3 == dealItem.getTradestate()) {
				statusView.setText("已退款");
			} else if (7 == dealItem.getTradestate()) {
				statusView.setText("待退款");
			} else if (6 == dealItem.getTradestate()) {
				statusView.setText("待打款");
			} else {
				statusView.setText("");
			}
			statusView.setVisibility(View.VISIBLE);
		} else {
			// Resets the colours and hides the label, because a recycled view may still carry the
			// greyed look of an earlier item.
			titleView.setTextColor(ThemeColors.getColorTitle());
			priceView.setTextColor(ThemeColors.getColorBackground());
			countView.setTextColor(ThemeColors.getColorTitle());
			attrView.setTextColor(ThemeColors.getColorHighlight());
			statusView.setVisibility(View.GONE);
		}

		return convertView;
	}

}
