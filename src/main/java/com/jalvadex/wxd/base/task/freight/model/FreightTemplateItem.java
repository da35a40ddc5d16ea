/*
 * Describes one pricing rule of a freight template, using the same three shipping methods for
 * every part of it. Each method has an int value, a base price and an added price. The rule also
 * has a type and the destinations it applies to. With default Java serialization, the FreightDest
 * entries in the list must be serializable too for an item to serialize.
 */
package com.jalvadex.wxd.base.task.freight.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FreightTemplateItem implements Serializable{

	/**
	 * EMS运费
	 */
	private int ems;
	/**
	 * 快递
	 */
	private int express;
	/**
	 * 平邮
	 */
	private int normal;
	/**
	 * EMS价钱
	 */
	private int priceems;
	/**
	 * EMS增加价钱
	 */
	private int priceemsadd;
	/**
	 * 快递价钱
	 */
	private int priceexpress;
	/**
	 * 快递增加价钱
	 */
	private int priceexpressadd;
	/**
	 * 平邮价钱
	 */
	private int pricenormal;
	/**
	 * 平邮增加价钱
	 */
	private int pricenormaladd;
	/**
	 * 规则类型
	 */
	private int type;
	/**
	 * 地址对应
	 */
	private List<FreightDest> dest=new ArrayList<FreightDest>();
	public int getEms() {
		return ems;
	}
	public void setEms(int ems) {
		this.ems = ems;
	}
	public int getExpress() {
		return express;
	}
	public void setExpress(int express) {
		this.express = express;
	}
	public int getNormal() {
		return normal;
	}
	public void setNormal(int normal) {
		this.normal = normal;
	}
	public int getPriceems() {
		return priceems;
	}
	public void setPriceems(int priceems) {
		this.priceems = priceems;
	}
	public int getPriceemsadd() {
		return priceemsadd;
	}
	public void setPriceemsadd(int priceemsadd) {
		this.priceemsadd = priceemsadd;
	}
	public int getPriceexpress() {
		return priceexpress;
	}
	public void setPriceexpress(int priceexpress) {
		this.priceexpress = priceexpress;
	}
	public int getPriceexpressadd() {
		return priceexpressadd;
	}
	public void setPriceexpressadd(int priceexpressadd) {
		this.priceexpressadd = priceexpressadd;
	}
	public int getPricenormal() {
		return pricenormal;
	}
	public void setPricenormal(int pricenormal) {
		this.pricenormal = pricenormal;
	}
	public int getPricenormaladd() {
		return pricenormaladd;
	}
	public void setPricenormaladd(int pricenormaladd) {
		this.pricenormaladd = pricenormaladd;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	/**
	 * Returns the stored list itself, so a caller that adds to it changes this rule. The list
	 * starts empty. setDest swaps in whatever list is passed, null included.
	 */
	public List<FreightDest> getDest() {
		return dest;
	}
	public void setDest(List<FreightDest> dest) {
		this.dest = dest;
	}
}
