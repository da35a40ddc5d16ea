/*
 * Click listener for template entries. It passes the clicked view's Template tag to selectTemplate
 * and then records the view as selectedTextView, so the view must be a TextView tagged with a
 * Template.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.jalvadex.wxd.base.task.shop.model.Template;

class ShopTemplateItemClick implements OnClickListener {

	final ShopTemplateActivity activity;

	ShopTemplateItemClick(ShopTemplateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectTemplate((Template) v.getTag());
        activity.selectedTextView = (TextView) v;
	}

}
