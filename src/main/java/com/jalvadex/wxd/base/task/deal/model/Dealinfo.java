/*
 * Holds one deal's data as a plain bean with a getter and setter per field. The fields are
 * package-private, so code in the same package can also read and write them directly. Three
 * derived getters build display text: two pass the price and shipping amounts to
 * PriceFormatter.formatYuan, and one picks a status label from the numeric state.
 */
package com.jalvadex.wxd.base.task.deal.model;

import com.jalvadex.wxd.base.task.item.model.Item;
import com.jalvadex.wxd.base.tip.PriceFormatter;

import java.util.List;

public class Dealinfo {
	Buyerinfo buyerinfo;
	/**
	 * Starts as the string "1" until a setter or direct field write replaces it. Every other field
	 * starts at its Java default, which is null or 0.
	 */
	String canmprice = "1";
	String cantmpricereason;
	long count;
	long couponfee;
	long createtime;
	String dealid;
	int dealtype;
	long endpaytime;
	List<Item> itemlist;
	long paytime;
	long price;
	long shipprice;
	long shiptime;
	int state;
	DealUserinfo userinfo;
	Wuliuinfo wuliuinfo;
	public Buyerinfo getBuyerinfo() {
		return this.buyerinfo;
	}
	public String getCanmprice() {
		return this.canmprice;
	}
	public String getCantmpricereason() {
		return this.cantmpricereason;
	}
	public long getCount() {
		return this.count;
	}
	public long getCouponfee() {
		return this.couponfee;
	}
	public long getCreatetime() {
		return this.createtime;
	}
	public String getDealid() {
		return this.dealid;
	}
	public int getDealtype() {
		return this.dealtype;
	}
	public long getEndpaytime() {
		return this.endpaytime;
	}
	public List<Item> getItemlist() {
		return this.itemlist;
	}
	public long getPaytime() {
		return this.paytime;
	}
	public long getPrice() {
		return this.price;
	}
	
	/**
	 * Formats the raw price through PriceFormatter.formatYuan. Any unit conversion and rounding
	 * happen inside that method.
	 */
	public String getPriceShow() {
		return PriceFormatter.formatYuan(price);
	}
	public long getShipprice() {
		return this.shipprice;
	}
	
	/**
	 * Formats the shipping amount the same way getPriceShow formats the price.
	 */
	public String getShippriceShow() {
		return PriceFormatter.formatYuan(shipprice);
	}
	
	public long getShiptime() {
		return this.shiptime;
	}
	public int getState() {
		return this.state;
	}
	
	/**
	 * Maps state to a label. States 2, 11 and 12 give 待付 (pending payment), states 4, 14 and 16
	 * give 合计 (total), and every other value gives 实付 (amount paid). That includes the default 0.
	 */
	public String getStateChineseShow() {
		if (2 != state && 11 != state && 12 != state) {
			// Reached only when state is not 2, 11 or 12. Example: state 14 passes the outer test,
			// matches here, and returns 合计, while state 5 falls through to 实付.
			if(4 == state || 14 == state || 16 == state){
				return "合计";
			}else{
				return "实付";
			}
		}else{
			return "待付";
		}
	}
	
	public DealUserinfo getUserinfo() {
		return this.userinfo;
	}
	public Wuliuinfo getWuliuinfo() {
		return this.wuliuinfo;
	}
	public void setBuyerinfo(Buyerinfo paramBuyerinfo) {
		this.buyerinfo = paramBuyerinfo;
	}
	public void setCanmprice(String paramString) {
		this.canmprice = paramString;
	}
	public void setCantmpricereason(String paramString) {
		this.cantmpricereason = paramString;
	}
	public void setCount(long paramLong) {
		this.count = paramLong;
	}
	public void setCouponfee(long paramLong) {
		this.couponfee = paramLong;
	}
	public void setCreatetime(long paramLong) {
		this.createtime = paramLong;
	}
	public void setDealid(String paramString) {
		this.dealid = paramString;
	}
	public void setDealtype(int paramInt) {
		this.dealtype = paramInt;
	}
	public void setEndpaytime(long paramLong) {
		this.endpaytime = paramLong;
	}
	public void setItemlist(List<Item> paramList) {
		this.itemlist = paramList;
	}
	public void setPaytime(long paramLong) {
		this.paytime = paramLong;
	}
	public void setPrice(long paramLong) {
		this.price = paramLong;
	}
	public void setShipprice(long paramLong) {
		this.shipprice = paramLong;
	}
	public void setShiptime(long paramLong) {
		this.shiptime = paramLong;
	}
	public void setState(int paramInt) {
		this.state = paramInt;
	}
	public void setUserinfo(DealUserinfo paramUserinfo) {
		this.userinfo = paramUserinfo;
	}
	public void setWuliuinfo(Wuliuinfo paramWuliuinfo) {
		this.wuliuinfo = paramWuliuinfo;
	}
}
