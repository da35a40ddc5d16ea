/*
 * Serializable holder for one item's batch-price data: its identity, title, image, sales and stock
 * text, a price range in the units PriceFormatter.formatYuan takes, and a list of BatchPriceItem
 * rules.
 */
package com.jalvadex.wxd.base.task.promote.model;

import com.jalvadex.wxd.base.tip.PriceFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BatchPrice implements Serializable{
	String itemid;
	String itemtitle;
	String img;
	String salenums;
	String stocknum;
	long pricemin;
	long pricemax;
	int changestat;
	/**
	 * Starts as an empty list, so getBatchrule returns non-null unless setBatchrule was given
	 * null. The element type is also Serializable, so the list serializes along with its parent.
	 */
	List<BatchPriceItem> batchrule = new ArrayList<BatchPriceItem>();
	
	/**
	 * Shows a single formatted price when min equals max; otherwise it joins both with a tilde,
	 * e.g. min 100 and max 250 give formatYuan(100) + "~" + formatYuan(250).
	 */
	public String getAllPriceShow() {
		if (pricemax==pricemin) {
			return PriceFormatter.formatYuan(pricemax);
		}else {
			return PriceFormatter.formatYuan(pricemin) + "~" + PriceFormatter.formatYuan(pricemax);
		} 
	}

	public List<BatchPriceItem> getBatchrule() {
		return batchrule;
	}

	public int getChangestat() {
		return changestat;
	}

	public String getImg() {
		return img;
	}

	public String getItemid() {
		return itemid;
	}

	public String getItemtitle() {
		return itemtitle;
	}

	public long getPricemax() {
		return pricemax;
	}

	public long getPricemin() {
		return pricemin;
	}

	public String getSalenums() {
		return salenums;
	}

	public String getStocknum() {
		return stocknum;
	}

	public void setBatchrule(List<BatchPriceItem> batchrule) {
		this.batchrule = batchrule;
	}

	public void setChangestat(int changestat) {
		this.changestat = changestat;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setItemid(String itemid) {
		this.itemid = itemid;
	}

	public void setItemtitle(String itemtitle) {
		this.itemtitle = itemtitle;
	}

	public void setPricemax(long pricemax) {
		this.pricemax = pricemax;
	}

	public void setPricemin(long pricemin) {
		this.pricemin = pricemin;
	}

	public void setSalenums(String salenums) {
		this.salenums = salenums;
	}

	public void setStocknum(String stocknum) {
		this.stocknum = stocknum;
	}

}
