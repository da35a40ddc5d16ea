/*
 * Public-field item detail record; stocklist holds one Stock per entry, alongside location,
 * category, shipping and invoice fields.
 */
package com.jalvadex.wxd.base.task.item.model;

import java.util.List;

public class Iteminfo
{
	public String title;
	public String desc;
	public String h5url;
	public String logolist;
	public String cityname;
	public String provincename;
	public int repair;
	public String provinceid;
	public String cityid;
	public String cname;
	public int shipprice;
	public String cid;
	public int invoice;
	public List<Stock> stocklist;
}
