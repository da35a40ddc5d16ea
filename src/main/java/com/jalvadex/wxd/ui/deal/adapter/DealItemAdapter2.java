/*
 * Binds Item rows into the deal_item2 layout, showing the image, title, total price, quantity and
 * attribute. Items whose trade state equals the adapter's tradeState are drawn in active colours
 * on the normal background. All other items are greyed out and get a gray tag; for states 4, 3, 6
 * and 7 they also get a status label in place of the quantity. Views are recycled, so each call
 * sets every text, colour, image and background again.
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
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.item.model.Item;
import com.jalvadex.wxd.base.tip.ThemeColors;

import java.util.List;

public class DealItemAdapter2 extends BaseListAdapter<Item> {

	/**
	 * Trade state that marks an item as active; getView compares it with each item's
	 * getTradestate().
	 */
	int tradeState;
	int activeColor;
	int pendingColor;
	int lightColor;
	int highlightColor;

	public DealItemAdapter2(Context c, int tradeState, List<Item> items) {
		super(c, items);
		this.tradeState = tradeState;
		activeColor = context.getResources().getColor(R.color.light_blue);
		pendingColor = context.getResources().getColor(R.color.light_yellow);
		lightColor = context.getResources().getColor(R.color.black);
		highlightColor = context.getResources().getColor(R.color.red);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflate only when no recycled view is offered; otherwise the old row is rebound, which
		// is why both branches below set every colour and background.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.deal_item2, null);
		}

		final ImageView imgIcon = ViewFinder.find(convertView, R.id.imgIcon);
		final TextView txtTitle = ViewFinder.find(convertView, R.id.txtTitle);
		final TextView txtPrice = ViewFinder.find(convertView, R.id.txtPrice);
		final TextView txtAttr = ViewFinder.find(convertView, R.id.txtAttr);
		final TextView txtNum = ViewFinder.find(convertView, R.id.txtNum);

		final ImageView imgMark = ViewFinder.find(convertView, R.id.imgMark);

		Item item = items.get(position);

		// 标记与未标记
		if (item.isMark()) {
			imgMark.setImageResource(R.drawable.tag_on);
		} else {
			imgMark.setImageResource(R.drawable.tag_off);
		}

		ImageLoader.getInstance().displayImage(item.getImg(), imgIcon);
		txtTitle.setText(item.getTitle());
		// The price label is a "total" caption, then a fullwidth yen sign, then the item's
		// formatted price.
		txtPrice.setText("合计\uffe5" + item.getPriceShow());
		txtNum.setText("x" + item.getNum());

		txtAttr.setText(item.getAttr());

		if (tradeState == item.getTradestate()) {
			// 活动
			txtTitle.setTextColor(ThemeColors.getColorSubtitle());
			txtPrice.setTextColor(ThemeColors.getColorBackground());
			txtNum.setTextColor(ThemeColors.getColorSubtitle());
			txtAttr.setTextColor(ThemeColors.getColorHighlight());

			convertView.setBackgroundResource(R.drawable.list_item_bg);
			txtNum.setBackgroundResource(R.drawable.btn_more_bg_blue_2);
		} else {
			// 关闭的，退款的，待付款，待退款的 txtState
			txtTitle.setTextColor(ThemeColors.getColorDisabled());
			txtPrice.setTextColor(ThemeColors.getColorDisabled());
			txtNum.setTextColor(ThemeColors.getColorTitle());
			txtAttr.setTextColor(ThemeColors.getColorDisabled());

			convertView.setBackgroundResource(R.drawable.list_item_bg_dis);

			imgMark.setImageResource(R.drawable.tag_gray);

			// The quantity text set above stays in place when the state is none of 4, 3, 6 or 7.
			if (item.getTradestate() == 4) {
				txtNum.setText("已关闭");
			} else if (item.getTradestate() == 3) {
				txtNum.setText("已退款");
			} else if (item.getTradestate() == 6) {
				txtNum.setText("待打款");
			} else if (item.getTradestate() == 7) {
				txtNum.setText("待退款");
			}

			txtNum.setBackgroundResource(R.drawable.extra_item_bg);
		}

		return convertView;
	}
}
