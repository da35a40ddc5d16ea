/*
 * Opens a price-entry dialog when a row's edit button is clicked. The position comes from the
 * button's tag, and the dialog opens only for items still in the adapter's tradeState. The
 * inflated dialog view is handed to a PriceInputCallback, which reads the entered price from it
 * when the dialog is confirmed.
 */
package com.jalvadex.wxd.ui.deal.adapter;

import android.view.View;

import com.jalvadex.base.ui.dialog.SimpleDialogBuilder;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.item.model.Item;

class ModifyPriceClickListener implements View.OnClickListener {

	final ModifyPriceAdapter owner;

	ModifyPriceClickListener(ModifyPriceAdapter modifyPriceAdapter) {
		this.owner = modifyPriceAdapter;
	}

	@Override
	public void onClick(View v) {
		// 改价
		int position = (Integer) v.getTag();
		Item item = owner.items.get(position);

		if (owner.tradeState == item.getTradestate()) {
			// 状态为活动中
			View view = View.inflate(owner.context, R.layout.modify_price_dialog,
					null);
			new SimpleDialogBuilder(owner.context)
					.setTitle("请输入新的商品合计价格")
					.showWithView(view,
							new PriceInputCallback(this, position, view))
					.show();
		}
	}
}
