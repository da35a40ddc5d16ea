package com.jalvadex.wxd.base.task.deal.model;

import com.jalvadex.base.util.StringUtils;

/**
 * The deal's receiver: name, address, phone and the buyer's remark.
 */
public class Buyerinfo {
	String recvname;
	String recvaddr;
	String phone;
	String remark;

	public String getRecvname() {
		return recvname == null ? "" : recvname;
	}
	public String getRecvaddr() {
		return recvaddr;
	}
	public String getPhoneShow() {
		return phone == null ? "" : phone;
	}
	/** 无留言时显示"无" */
	public String getRemarkShow() {
		return StringUtils.isEmpty(remark) ? "无" : remark;
	}
}
