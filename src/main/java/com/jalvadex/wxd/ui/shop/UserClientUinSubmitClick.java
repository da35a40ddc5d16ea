/*
 * Click listener that calls the uin edit activity's toggleDetails on each click; the clicked view
 * is ignored.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;
import android.view.View.OnClickListener;

final class UserClientUinSubmitClick implements OnClickListener {

	final UserClientUinEditActivity activity;

	UserClientUinSubmitClick(UserClientUinEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleDetails();
	}

}
