/*
 * Opens AddEditLimitCountActivity for the good whose position is stored in the clicked view's tag.
 * It passes that BatchPrice as the "batchPrice" extra and uses request code 2, so the result comes
 * back to the hosting activity.
 */
package com.jalvadex.wxd.ui.promote.limitcount.adapter;

import android.content.Intent;
import android.view.View;

import com.jalvadex.wxd.base.task.promote.model.BatchPrice;
import com.jalvadex.wxd.ui.promote.limitcount.AddEditLimitCountActivity;

class OpenBatchPriceListener implements View.OnClickListener
{
	final LimitCountAdapter adapter;
			
	OpenBatchPriceListener(LimitCountAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		
		int index = (Integer)v.getTag();
		final BatchPrice batchPrice = adapter.batchPrices.get(index);
		
		Intent i = new Intent(adapter.activity, AddEditLimitCountActivity.class);
		i.putExtra("batchPrice", batchPrice);
		adapter.activity.startActivityForResult(i, 2);
	}
	
}
