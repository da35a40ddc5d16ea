/*
 * OK handler for the no-network dialog that opens the system Wi-Fi settings screen from the
 * owner's bound Activity.
 */
package com.jalvadex.base.net;

import android.content.Intent;
import android.provider.Settings;

import com.jalvadex.base.ui.dialog.OkCallback;

class WifiSettingsListener implements OkCallback {

	final BaseHttpCallback owner;

	WifiSettingsListener(BaseHttpCallback owner) {
		this.owner = owner;
	}

	@Override
	public void ok() {

		owner.mContext.startActivity(new Intent(
				Settings.ACTION_WIFI_SETTINGS));
	}
}
