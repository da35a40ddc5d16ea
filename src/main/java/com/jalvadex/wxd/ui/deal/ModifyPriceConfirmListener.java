/*
 * Applies the shipping price typed into a dialog once it is confirmed. The text is parsed, scaled
 * by 100 and stored on the deal, and then the shipping label and the total are refreshed.
 */
package com.jalvadex.wxd.ui.deal;

import android.view.View;
import android.widget.EditText;

import com.jalvadex.base.io.log.D;
import com.jalvadex.base.ui.dialog.OkCallback;
import com.jalvadex.wxd.R;

import java.math.BigDecimal;

class ModifyPriceConfirmListener implements OkCallback {
	final DealModifyPriceActivity activity;
	final View view;

	ModifyPriceConfirmListener(DealModifyPriceActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void ok() {
		// Set before parsing, so it stays true even when the input is rejected.
		activity.priceChanged = true;
		EditText shipPriceEditText = (EditText) view.findViewById(R.id.dialogPriceShipPriceText);
		try {
			BigDecimal b = new BigDecimal(shipPriceEditText.getText().toString());
			// longValue truncates the scaled amount, so "12.345" gives 1234.5 and stores 1234.
			BigDecimal a = b.multiply(new BigDecimal(100));
			// Negative input shows an error and leaves the deal untouched.
			if (a.longValue() < 0) {
				D.t(activity.activity, "运费必须大于等于0");
			} else {
				activity.dealInfo.setShipprice(a.longValue());
				activity.item_deal_total_ship.setText("￥" + activity.dealInfo.getShippriceShow());
				activity.updateTotalPrice();
			}
		} catch (NumberFormatException e) {
			D.t(activity.activity, "价钱格式错误，请重新改价");
		}
	}
}
