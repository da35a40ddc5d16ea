/*
 * Click handler on the guide screen: it records in AppPrefs that the guide was shown, opens
 * LauncherActivity and closes the guide activity.
 */
package com.jalvadex.wxd.ui.homev2;

import android.content.Intent;
import android.view.View;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.ui.launcher.LauncherActivity;

class GuideEnterListener implements View.OnClickListener {
    final HomeGuideActivity activity;
    
    GuideEnterListener(HomeGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

        // 设置已经引导过了
        AppPrefs.setShowedGuide4(true, activity.activity);

        // Go to launcher.
        Intent intent = new Intent(activity, LauncherActivity.class);

        activity.startActivity(intent);
        // Finishing right after startActivity keeps the guide off the back stack, so Back from the
        // launcher does not return to it.
        activity.finish();
	}
	
}
