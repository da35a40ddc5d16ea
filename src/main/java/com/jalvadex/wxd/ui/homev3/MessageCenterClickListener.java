/*
 * Starts MsgCenterVer2Activity when clicked, using the Me tab fragment's activity as the context.
 * MeMainV3Fragment attaches it to its message-center row.
 */
package com.jalvadex.wxd.ui.homev3;

import android.content.Intent;
import android.view.View;

import com.jalvadex.wxd.ui.msgcenter.MsgCenterVer2Activity;

class MessageCenterClickListener implements View.OnClickListener {
	final MeMainV3Fragment fragment;

	MessageCenterClickListener(MeMainV3Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(fragment.activity, MsgCenterVer2Activity.class);
		fragment.startActivity(intent);
	}
}
