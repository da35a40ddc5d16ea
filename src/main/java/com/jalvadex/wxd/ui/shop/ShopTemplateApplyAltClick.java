/*
 * Click listener that redirects any click to the tv_preview_goods view found inside the view it
 * was built with, triggering that view's own click handling.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;
import android.view.View.OnClickListener;

import com.jalvadex.wxd.R;

class ShopTemplateApplyAltClick implements OnClickListener {

	final ShopTemplateActivity activity;
	final View view;

	ShopTemplateApplyAltClick(ShopTemplateActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.findViewById(R.id.tv_preview_goods).performClick();
	}

}
