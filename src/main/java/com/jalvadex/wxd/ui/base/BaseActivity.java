/*
 * Hooks every activity built on it into page statistics: each resume records a page view, and each
 * stop schedules the exit report.
 */
package com.jalvadex.wxd.ui.base;

import com.jalvadex.wxd.ui.base.uvpv.UvPvCollectionUtil;

/**
 * activity 基类，可以增加特定的行为
 */

public class BaseActivity extends com.jalvadex.base.ui.base.BaseActivity {
	@Override
	protected void onResume() {
		super.onResume();
		UvPvCollectionUtil.getInstance(activity).onPageShown();
	}

	@Override
	protected void onStop() {
		UvPvCollectionUtil.getInstance(activity).scheduleExitReport();
		super.onStop();
	}
}
