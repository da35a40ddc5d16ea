/*
 * Callback base for the forward-item page request; onItems receives the totalitem count and the
 * parsed items of one page.
 */
package com.jalvadex.wxd.base.task.note;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.note.model.ProxyItem;

import java.util.List;

public abstract class ForwardItemListener extends WxdErrorHandlingTask {

	public abstract void onItems(int total, List<ProxyItem> items);

}
