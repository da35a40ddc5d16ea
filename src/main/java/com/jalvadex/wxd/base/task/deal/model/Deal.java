/*
 * Holds one deal as read from the list reply; the amount getters pass the raw long values through
 * PriceFormatter.formatYuan, and getStateShow turns a state code given as text into its Chinese
 * label.
 */
package com.jalvadex.wxd.base.task.deal.model;

import com.jalvadex.wxd.base.tip.PriceFormatter;

import java.io.Serializable;
import java.util.List;

/**
 * One deal of the deal list (/deal/getdeallist). Serializable, as the list is cached per tab.
 */
public class Deal implements Serializable {
	String dealid;
	int state;
	int dealtype;
	List<DealItem> itemlist;
	long count;
	long price;
	long shipprice;
	long createtime;
	long paytime;
	long endpaytime;
	/** "0" 时不可改价，原因见 cantmpricereason */
	String canmprice = "1";
	String cantmpricereason;

	/** 订单状态文字 */
	public static String getStateShow(String state) {
		// Codes are compared as strings, so an int state such as 11 must be passed as "11";
		// several codes share a label, e.g. 2, 11 and 12 all give 待付款.
		if ("1".equals(state)) {
			return "待发货";
		} else if ("2".equals(state) || "11".equals(state) || "12".equals(state)) {
			return "待付款";
		} else if ("3".equals(state)) {
			return "已退款";
		} else if ("4".equals(state) || "14".equals(state) || "16".equals(state)) {
			return "已关闭";
		} else if ("5".equals(state)) {
			return "已发货";
		} else if ("6".equals(state)) {
			return "待打款";
		} else if ("7".equals(state)) {
			return "待退款";
		}
		// Unknown codes and null give an empty label rather than an exception, since equals is
		// called on the literal.
		return "";
	}

	public String getDealid() {
		return dealid;
	}
	public int getState() {
		return state;
	}
	public int getDealtype() {
		return dealtype;
	}
	public List<DealItem> getItemlist() {
		return itemlist;
	}
	public long getCount() {
		return count;
	}
	public void setCount(long count) {
		this.count = count;
	}
	public String getPriceShow() {
		return PriceFormatter.formatYuan(price);
	}
	public String getShipPriceShow() {
		return PriceFormatter.formatYuan(shipprice);
	}
	public long getEndpaytime() {
		return endpaytime;
	}
	public String getCanmprice() {
		return canmprice;
	}
	public String getCantmpricereason() {
		return cantmpricereason;
	}
}
