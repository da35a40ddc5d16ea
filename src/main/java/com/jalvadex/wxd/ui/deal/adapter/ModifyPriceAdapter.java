/*
 * Lists items on the price-modification screen, with an edit button on each row whose clicks go to
 * a ModifyPriceClickListener. Rows in the adapter's tradeState show the edit button and hide the
 * status text. Other rows are greyed out, hide the button and show a state label. The button's tag
 * carries the row position, so the listener and the later price dialog can find the item in items.
 */
package com.jalvadex.wxd.ui.deal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalvadex.base.ui.adapter.BaseListAdapter;
import com.jalvadex.base.ui.adapter.ViewFinder;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.item.model.Item;
import com.jalvadex.wxd.base.tip.ThemeColors;
import com.jalvadex.wxd.ui.deal.DealModifyPriceActivity;

import java.util.List;

public class ModifyPriceAdapter extends BaseListAdapter<Item> {

	/**
	 * Screen that owns this list; the price dialog's callback calls markPriceChanged on it.
	 */
	DealModifyPriceActivity activity;
	int tradeState;

	public ModifyPriceAdapter(Context c, DealModifyPriceActivity activity,
			int tradeState, List<Item> items) {
		super(c, items);

		this.activity = activity;
		this.tradeState = tradeState;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The click listener is attached once per inflated view. It reads the position from the
		// tag, so it stays correct when the view is recycled for another row.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_for_modify_price,
					null);

			ImageButton iBtnEdit = ViewFinder.find(convertView, R.id.iBtnEdit);
			iBtnEdit.setOnClickListener(new ModifyPriceClickListener(this));
		}
		final ImageView imgIcon = ViewFinder.find(convertView, R.id.imgIcon);
		final TextView txtTitle = ViewFinder.find(convertView, R.id.txtTitle);
		final TextView txtNum = ViewFinder.find(convertView, R.id.txtNum);
		final TextView txtPrice = ViewFinder.find(convertView, R.id.txtPrice);
		final TextView txtAttr = ViewFinder.find(convertView, R.id.txtAttr);
		final ImageButton iBtnEdit = ViewFinder.find(convertView, R.id.iBtnEdit);
		final TextView txtState = ViewFinder.find(convertView, R.id.txtState);

		Item item = items.get(position);

		// Set again on every bind so that a recycled button points at its current position.
		iBtnEdit.setTag(position);

		ImageLoader.getInstance().displayImage(item.getImg(), imgIcon);
		txtTitle.setText(item.getTitle());
		txtPrice.setText("合计\uffe5" + item.getPriceShow());
		txtNum.setText("x" + item.getNum());
		txtAttr.setText(item.getAttr());

		if (tradeState == item.getTradestate()) {
			// 活动
			txtTitle.setTextColor(ThemeColors.getColorSubtitle());
			txtPrice.setTextColor(ThemeColors.getColorBackground());
			txtNum.setTextColor(ThemeColors.getColorSubtitle());
			txtAttr.setTextColor(ThemeColors.getColorHighlight());
			// Both branches set the visibility of txtState and iBtnEdit, because a recycled row
			// may have come from the other state.
			txtState.setVisibility(View.GONE);
			iBtnEdit.setVisibility(View.VISIBLE);

		} else {
			// 关闭的，退款的，待付款，待退款的 txtState

			txtTitle.setTextColor(ThemeColors.getColorDisabled());
			txtPrice.setTextColor(ThemeColors.getColorDisabled());
			txtNum.setTextColor(ThemeColors.getColorDisabled());
			txtAttr.setTextColor(ThemeColors.getColorDisabled());

			// Any state other than 4, 3, 6 or 7 clears txtState's text.
			if (item.getTradestate() == 4) {
				txtState.setText("已关闭");
			} else if (item.getTradestate() == 3) {
				txtState.setText("已退款");
			} else if (item.getTradestate() == 6) {
				txtState.setText("待打款");
			} else if (item.getTradestate() == 7) {
				txtState.setText("待退款");
			} else {
				txtState.setText("");
			}

			txtState.setVisibility(View.VISIBLE);
			iBtnEdit.setVisibility(View.GONE);
		}

		return convertView;
	}

}
