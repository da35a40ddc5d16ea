/*
 * Holds four public string fields of bound contact details on top of BaseModel.
 */
package com.jalvadex.wxd.base.task.user.model;

import com.jalvadex.base.model.BaseModel;

public class BindInfo extends BaseModel{

	/**
	 * 手机号码
	 */
	public String mobile;
	/**
	 * qq号码
	 */
	public String user_qq;
	/**
	 * 微信昵称
	 */
	public String wxnickname;
	/**
	 * 京东账号
	 */
	public String jingdong;

	@Override
	public boolean equals(Object o) {
		if (o == null || getClass() != o.getClass())
			return false;
		BindInfo rhs = (BindInfo) o;
		// Each field is compared by calling equals on this instance's value. The getClass check
		// means subclasses never equal this class.
		return (mobile.equals(rhs.mobile))
				&& (user_qq.equals(rhs.user_qq))
				&& (wxnickname.equals(rhs.wxnickname))
				&& (jingdong.equals(rhs.jingdong)) && super.equals(o);
	}
	
}
