/*
 * Counts taps on the about screen's version view in AboutUsActivity.count. Taps three and four
 * show how many remain, 5 minus count, so 2 and then 1. Tap five and every later tap show the
 * internal version code as a long toast. A single toast is created lazily and reused, so repeated
 * taps update it instead of stacking new ones.
 */
package com.jalvadex.wxd.ui.settings;

import android.view.View;
import android.widget.Toast;

import com.jalvadex.base.device.DeviceInfo;

class VersionClickListener implements View.OnClickListener {
	final AboutUsActivity activity;

	VersionClickListener(AboutUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.count++;

		if (activity.count >= 3 && activity.count < 5) {
			if (activity.toast == null) {
				activity.toast = Toast.makeText(
						activity.activity, "", Toast.LENGTH_SHORT);
			}
			activity.toast.setText("还差"
					+ (5 - activity.count) + "步显示内部版本号");
			activity.toast.show();
		} else if (activity.count >= 5) {
			activity.toast.setText("内部版本号："
					+ DeviceInfo.getAppVersionCode(activity.activity));
			activity.toast.setDuration(Toast.LENGTH_LONG);
			activity.toast.show();
		}
	}
}
