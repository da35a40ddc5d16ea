/*
 * Click listener that ignores the clicked view and instead performs a click on tv_preview_goods
 * inside the view it was constructed with.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;
import android.view.View.OnClickListener;

import com.jalvadex.wxd.R;

class ShopTemplateApplyClick implements OnClickListener {

	final ShopTemplateActivity activity;
	final View view;

	ShopTemplateApplyClick(ShopTemplateActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.findViewById(R.id.tv_preview_goods).performClick();
	}

}
