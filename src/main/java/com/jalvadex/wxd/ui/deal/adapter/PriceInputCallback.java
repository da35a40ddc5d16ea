/*
 * Applies the price typed into the modify-price dialog to the item at the captured position, after
 * first marking the activity as changed, even when the input is then rejected. The text is read as
 * yuan, scaled by 100 into cents and stored with setPrice, and then the adapter redraws. Results
 * that are not positive, and text that cannot be parsed, only show a toast.
 */
package com.jalvadex.wxd.ui.deal.adapter;

import android.view.View;
import android.widget.EditText;

import com.jalvadex.base.io.log.D;
import com.jalvadex.base.ui.dialog.OkCallback;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.item.model.Item;

import java.math.BigDecimal;

class PriceInputCallback implements OkCallback {

	final ModifyPriceClickListener holder;
	final int position;
	final View dialogView;

	PriceInputCallback(ModifyPriceClickListener holder, int position,
			View dialogView) {
		this.holder = holder;
		this.position = position;
		this.dialogView = dialogView;
	}

	@Override
	public void ok() {
		// seller changed somthing
		holder.owner.activity.markPriceChanged();

		Item item = holder.owner.items.get(position);
		EditText editText = (EditText) dialogView.findViewById(R.id.editText);

		try {
			BigDecimal priceBigDecimal = new BigDecimal(editText.getText()
					.toString());

			priceBigDecimal = priceBigDecimal.multiply(new BigDecimal(100));
			// Example: "12.345" becomes 1234.5 and longValue truncates it to 1234 cents; "0.001"
			// becomes 0.1, which truncates to 0 and is rejected.
			if (priceBigDecimal.longValue() <= 0) {
				D.t(holder.owner.context, "价格最低为0.01元");
			} else {
				item.setPrice(priceBigDecimal.longValue());
				holder.owner.notifyDataSetChanged();
			}
		} catch (NumberFormatException e) {
			D.t(holder.owner.context, "价钱格式错误，请重新改价");
		}
	}
}
