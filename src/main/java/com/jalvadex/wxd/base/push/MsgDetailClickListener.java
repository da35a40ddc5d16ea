/*
 * Forwards any click on its view to the read-more handler of the detail activity it was built
 * with.
 */
package com.jalvadex.wxd.base.push;

import android.view.View;

final class MsgDetailClickListener implements View.OnClickListener {
	
	final MsgDetailActivity activity;
	
	MsgDetailClickListener(MsgDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onReadMoreClick();
	}
}
