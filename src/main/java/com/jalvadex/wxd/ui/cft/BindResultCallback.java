/*
 * On a successful bind, marks the cached user record for the current uin as bound with the entered
 * account and saves it under the same key. It then shows a success message that includes the
 * account and closes the activity.
 */
package com.jalvadex.wxd.ui.cft;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.user.BindCftListener;
import com.jalvadex.wxd.base.task.user.model.UserInfo;

class BindResultCallback extends BindCftListener {

	private final BindingCFTActivity activity;
	private final String cftAccount;

	BindResultCallback(BindingCFTActivity activity, String cftAccount) {
		this.activity = activity;
		this.cftAccount = cftAccount;
	}

	@Override
	public void onBindSuccess() {
		//update cache data
		UserInfo user = (UserInfo) UserInfo.getFromSDB("User" + AppPrefs.getUin());
		user.setIscftuser("1");
		user.setCftaccount(cftAccount);
		user.saveToSDB("User" + AppPrefs.getUin());

		activity.showMessage("恭喜，您已经成功绑定财付通账号！\n" + this.cftAccount);
		activity.finish();
	}
}
