/*
 * Item model for the promotion screens that stores an item's id, texts, images, a long price range
 * and a discount, and turns these into display strings through PriceFormatter. The same discount
 * field is scaled into prices here and is read through getNowZhekou by SetActiveTask, which sends
 * it multiplied by 1000.
 */
package com.jalvadex.wxd.base.task.promote.model;

import com.jalvadex.wxd.base.tip.PriceFormatter;
import com.jalvadex.wxd.base.tip.PriceUnit;

import java.math.BigDecimal;

public class Itemlist {
	String itemid;
	String title;
	String img;
	String imgmini;
	String stocknum;
	String salenums;
	String price;
	/**
	 * The default of 9.5 applies until setNowZhekou is called. The price methods divide it by 10
	 * to get the multiplier.
	 */
	double discount = 9.5;
	String updatetime;
	long pricemin;
	long pricemax;
	int changestat = 0;
	
	
	/**
	 * Returns one formatted price if min equals max; otherwise it returns the two prices joined by
	 * a tilde.
	 */
	public String getAllPriceShow() {
		if (pricemax==pricemin) {
			return PriceFormatter.formatYuan(pricemax);
		}else {
			return PriceFormatter.formatYuan(pricemin) + "~" + PriceFormatter.formatYuan(pricemax);
		} 
	}
	
	public int getChangestat() {
		return changestat;
	}
	
	public String getDisCountPriceShow(PriceUnit unit) {
		// Dividing by 10 always ends in a finite decimal, so divide without a rounding mode cannot
		// throw; 9.5 gives 0.95.
		BigDecimal d1 = BigDecimal.valueOf(discount).divide(
				BigDecimal.valueOf(10));
		// longValue truncates: with discount 9.5 and pricemin 1999, 0.95 times 1999 is 1899.05,
		// which becomes 1899.
		long min = d1.multiply(BigDecimal.valueOf(pricemin)).longValue();
		long max;
		String s;
		// max is computed only when the range has two distinct ends.
		if (pricemax==pricemin) {
			s = PriceFormatter.formatByUnit(min,unit);
		}else {
			max = d1.multiply(BigDecimal.valueOf(pricemax)).longValue();
			s = PriceFormatter.formatByUnit(min,unit) + "~" + PriceFormatter.formatByUnit(max,unit);
		}
		return s;
	}
	
	/**
	 * Computes the same values as getDisCountPriceShow and differs only by a possible line break
	 * before the tilde.
	 */
	public String getDisCountPriceShow2(PriceUnit unit) {
		BigDecimal d1 = BigDecimal.valueOf(discount).divide(
				BigDecimal.valueOf(10));
		long min = d1.multiply(BigDecimal.valueOf(pricemin)).longValue();
		long max;
		String s;
		if (pricemax==pricemin) {
			s = PriceFormatter.formatByUnit(min,unit);
		}else {
			max = d1.multiply(BigDecimal.valueOf(pricemax)).longValue();
			// When the minimum text is six or more characters, a newline is appended, so the tilde
			// and the maximum start a second line; a five-character minimum stays on one line.
			s = PriceFormatter.formatByUnit(min,unit);
			// long minimum prices break onto a new line
			s = s.length()>=6?s + "\n":s;
			s += "~" + PriceFormatter.formatByUnit(max,unit);
		}
		return s;
	}

	public String getImg() {
		return img;
	}

	public String getImgmini() {
		return imgmini;
	}

	public String getItemid() {
		return itemid;
	}
	
	/**
	 * Returns the raw discount, not the divided multiplier used for prices.
	 */
	public double getNowZhekou() {
		return discount;
	}
	
	public String getNowZhekouShow() {
		
		
		return PriceFormatter.formatDouble(discount);
	}
	
	
	public String getPrice() {
		return price;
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
	public String getTitle() {
		return title;
	}

	public String getUpdatetime() {
		return updatetime;
	}
	
	public void setChangestat(int changestat) {
		this.changestat = changestat;
	}
	
	public void setImg(String img) {
		this.img = img;
	}

	public void setImgmini(String imgmini) {
		this.imgmini = imgmini;
	}

	public void setItemid(String itemid) {
		this.itemid = itemid;
	}
	public void setNowZhekou(double discount) {
		this.discount = discount;
	}


	public void setPrice(String price) {
		this.price = price;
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

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}
}
