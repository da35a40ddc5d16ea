/*
 * Public-field stock entry; stockattr and v_stockattr start as empty strings, not null.
 */
package com.jalvadex.wxd.base.task.item.model;

public class Stock
{
	public Long price;
	public String v_price;
	public Long stocknum;
	public String v_stocknum;
	public boolean ischeck;
	public String skuid;
	public String stockattr = "";
	public String v_stockattr = "";
}
