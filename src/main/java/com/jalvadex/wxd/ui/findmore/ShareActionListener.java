package com.jalvadex.wxd.ui.findmore;

import com.jalvadex.wxd.ui.location.LocationCallback;
import com.tencent.map.geolocation.TencentLocation;

/**
 * Stores the located position (degrees times 10^6) as the publish coordinates and then lets the
 * handler publish; without a fix the note is published without them.
 */
class ShareActionListener implements LocationCallback {
	final PersonalizedNoteEditorActivity activity;

	ShareActionListener(PersonalizedNoteEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLocationSuccess(TencentLocation location) {
		if (location != null) {
			activity.publishParamA = activity.formatNumber(location.getLongitude() * Math.pow(10, 6));
			activity.publishParamB = activity.formatNumber(location.getLatitude() * Math.pow(10, 6));
			activity.handler.sendEmptyMessage(100);
		}
		activity.shareDialog.stopLocation();
	}

	@Override
	public void onLocationFail() {
		activity.handler.sendEmptyMessage(100);
	}
}
