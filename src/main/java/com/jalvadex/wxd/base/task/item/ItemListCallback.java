/*
 * Receives one page of items together with the total page count the server reports.
 */
package com.jalvadex.wxd.base.task.item;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.item.model.Item;

import java.util.List;

public abstract class ItemListCallback extends WxdErrorHandlingTask {
    public abstract void onItemList(int totalPage, List<Item> itemList);
}
