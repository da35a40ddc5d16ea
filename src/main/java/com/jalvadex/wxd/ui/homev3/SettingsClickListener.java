/*
 * Forwards a click on the settings button into MeMainV3Fragment.onSettingsClick, which opens the
 * settings screen.
 */
package com.jalvadex.wxd.ui.homev3;

import android.view.View;

final class SettingsClickListener implements View.OnClickListener {
	final MeMainV3Fragment fragment;

	SettingsClickListener(MeMainV3Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.onSettingsClick();
	}
}
