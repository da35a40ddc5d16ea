/*
 * Removes the tier whose position is in the clicked button's tag and redraws the list, which tags
 * the shifted rows again.
 */
package com.jalvadex.wxd.ui.promote.limitcount.adapter;

import android.view.View;

class RemoveClickListener implements View.OnClickListener
{
	final BatchPriceAdapter adapter;
	RemoveClickListener(BatchPriceAdapter adapter)
	{
		this.adapter = adapter;
	}
	@Override
	public void onClick(View v) {
		// Unboxing the tag to int makes remove drop the element at that index, not one equal to
		// it.
		int index = (Integer) v.getTag();
		adapter.items.remove(index);
		adapter.notifyDataSetChanged();
	}
}
