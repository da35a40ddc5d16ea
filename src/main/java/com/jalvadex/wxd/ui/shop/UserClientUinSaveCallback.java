/*
 * After the account change succeeds, shows a short toast, copies the uin captured at construction
 * into the activity's user info, saves it under the uin-based key, and finishes the activity.
 */
package com.jalvadex.wxd.ui.shop;

import android.widget.Toast;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.user.SetAccountListener;

class UserClientUinSaveCallback extends SetAccountListener {
	final UserClientUinEditActivity activity;
	final String uin;

	UserClientUinSaveCallback(UserClientUinEditActivity activity, String uin) {
		this.activity = activity;
		this.uin = uin;
	}

	@Override
	public void onAccountSet() {
		Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
		// A null userInfo skips the cache update, but the activity still finishes.
		if (activity.userInfo != null) {
			activity.userInfo.setClientuin(uin);
			activity.userInfo.saveToSDB("User" + AppPrefs.getUin());
		}
		activity.finish();
	}
}
