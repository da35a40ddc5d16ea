package com.jalvadex.wxd.base.task.item;

import android.app.Activity;

import com.jalvadex.wxd.base.task.item.model.Stock;

import java.util.List;

/**
 * UpdatePcItemTask under the name the PC item editor uses.
 */
public class SubmitItemTask extends UpdatePcItemTask {

	public SubmitItemTask(Activity activity, String itemId, String title, List<Stock> stockList, boolean repair, boolean invoice) {
		super(activity, itemId, title, stockList, repair, invoice);
	}
}
