/*
 * Toggles the delete button of WeixinCollrCreateActivity's title after every edit by reading the
 * activity's view field directly, so that field must be set before the text first changes.
 */
package com.jalvadex.wxd.ui.collection;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the title's clear button only while the title field holds text.
 */
class TitleTextWatcher implements TextWatcher {
	final WeixinCollrCreateActivity activity;

	TitleTextWatcher(WeixinCollrCreateActivity a) {
		this.activity = a;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > 0) {
			activity.wechat_collr_create_title_del.setVisibility(View.VISIBLE);
		} else {
			// GONE rather than INVISIBLE, so an empty title also frees the button's space.
			activity.wechat_collr_create_title_del.setVisibility(View.GONE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
