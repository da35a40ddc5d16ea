package com.jalvadex.wxd.base.task.deal.model;

import com.jalvadex.wxd.base.task.item.model.Item;

/**
 * An item line of a deal in the deal list; the same JSON as Item.
 */
public class DealItem extends Item {
}
