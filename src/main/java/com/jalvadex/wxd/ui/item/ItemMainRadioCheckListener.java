/*
 * Switches ItemMainFragment between its two containers. Checking manage_agent shows item_main_lay
 * and hides the web container, and any other checked id does the reverse. After each change,
 * exactly one of the two is visible.
 */
package com.jalvadex.wxd.ui.item;

import android.view.View;
import android.widget.RadioGroup;

import com.jalvadex.wxd.R;

class ItemMainRadioCheckListener implements RadioGroup.OnCheckedChangeListener {

	final ItemMainFragment fragment;

	ItemMainRadioCheckListener(ItemMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (R.id.manage_agent == checkedId) {
			fragment.item_main_webview.setVisibility(View.GONE);
			fragment.item_main_lay.setVisibility(View.VISIBLE);
		} else {
			fragment.item_main_webview.setVisibility(View.VISIBLE);
			fragment.item_main_lay.setVisibility(View.GONE);
		}
	}

}
