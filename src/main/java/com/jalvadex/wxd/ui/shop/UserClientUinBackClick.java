/*
 * Click listener that runs the uin edit activity's saveClientUin on every click, without using the
 * clicked view.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;
import android.view.View.OnClickListener;

final class UserClientUinBackClick implements OnClickListener {

	final UserClientUinEditActivity activity;

	UserClientUinBackClick(UserClientUinEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.saveClientUin();
	}

}
