/*
 * Callback base for the sale-shop list. onItems gets the parsed activities and their count, and
 * onEmpty runs when the response has no saleinfo.
 */
package com.jalvadex.wxd.base.task.note;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.note.model.ActivityItem;

import java.util.List;

public abstract class SaleShopListener extends WxdErrorHandlingTask {

	public abstract void onItems(List<ActivityItem> items,int totalLength);

	public abstract void onEmpty();
}
