/*
 * Handles clicks on a deal row's action view: the view's tag is read as a list position, the deal
 * at that position is fetched from the owner, and the deal's state picks the next screen. State 1
 * opens the delivery flow with request code 102, and state 2 opens price modification with request
 * code 101.
 */
package com.jalvadex.wxd.ui.deal.adapter;

import android.view.View;

import com.jalvadex.base.ui.base.BaseActivity;
import com.jalvadex.wxd.base.task.deal.model.Deal;
import com.jalvadex.wxd.ui.deal.DealDeliveryStep1Activity;
import com.jalvadex.wxd.ui.deal.DealModifyPriceActivity;

class DealActionListener implements View.OnClickListener {

	final DealListAdapter owner;

	DealActionListener(DealListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag();
		Deal deal = owner.deals.get(position);

		if (deal.getState() == 1) {
			DealDeliveryStep1Activity.start7(owner.activity, deal.getDealid(),
					102);
		} else if (deal.getState() == 2) {
			// A canmprice of "0" blocks the change and shows the deal's reason as a toast instead;
			// any other value, including null, goes on to the price screen.
			if ("0".equals(deal.getCanmprice())) {
				((BaseActivity) owner.activity).showToast(deal
						.getCantmpricereason());
			} else {
				DealModifyPriceActivity.start(owner.activity,
						deal.getDealid(), 101);
			}
		}
	}
}
