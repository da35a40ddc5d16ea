/*
 * Opens the URL held in the config_move_url string resource through UrlJumper, passing the same
 * true flag the scan result handlers pass.
 */
package com.jalvadex.wxd.ui.homev3;

import android.view.View;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.common.jump.UrlJumper;

class MoveHomeClickListener implements View.OnClickListener {
	final MeMainV3Fragment fragment;

	MoveHomeClickListener(MeMainV3Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		UrlJumper.open(fragment.activity, fragment.activity.getString(R.string.config_move_url), true);
	}
}
