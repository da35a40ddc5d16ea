/*
 * Public-field record: a Uin, a select int and a Template list.
 */
package com.jalvadex.wxd.base.task.shop.model;

import com.jalvadex.base.model.SdbRecord;

import java.util.List;

public class ShopTemplate extends SdbRecord {

	public long Uin;

	public int select;
	
	public List<Template> data;
}
