package com.jalvadex.wxd.base.account;

import com.jalvadex.wxd.base.pref.AppPrefs;

/**
 * Account values kept in AppPrefs, including the account's freight template.
 */
public class AccountInfo extends AppPrefs {

	/** 运费模板名称，未设置时为"" */
	public static String getFreightTemplateName() {
		return getString("freightTemplateName" + getUin(), "");
	}

	/** 运费模板ID，未设置时为0 */
	public static int getFreightTemplateId() {
		return getInt("freightTemplateId" + getUin(), 0);
	}
}
