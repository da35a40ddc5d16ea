/*
 * Opens the buyer page in WebTopZActivity when clicked. The URL is the config_m2_url string
 * resource with "/my/index.shtml" appended, and the fragment's activity is used as the context.
 */
package com.jalvadex.wxd.ui.homev3;

import android.view.View;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.common.WebTopZActivity;

class BuyerClickListener implements View.OnClickListener {
	final MeMainV3Fragment fragment;

	BuyerClickListener(MeMainV3Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		WebTopZActivity.start(fragment.activity, "", fragment.activity.getString(R.string.config_m2_url) + "/my/index.shtml", false, true);
	}
}
