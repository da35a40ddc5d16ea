/*
 * Binds the activity's view pager and tab strip fields to their layout views by id, and reset sets
 * both fields back to null.
 */
package com.jalvadex.wxd.ui.msgcenter;

import butterknife.ButterKnife.Finder;

import com.jalvadex.wxd.R;

/**
 * Auto-generated file. Do not modify.
 */
public class MsgCenterVer2Activity$$ViewInjector {
	public static void inject(Finder finder, final com.jalvadex.wxd.ui.msgcenter.MsgCenterVer2Activity target, Object source) {
		// findRequiredView throws an exception naming the field when the id is not in the layout,
		// so both views must exist in it.
		target.msgcenter_main_view_pager = (android.support.v4.view.ViewPager) finder.findRequiredView(source,
				R.id.msgcenter_main_view_pager, "field 'msgcenter_main_view_pager'");
		target.msgcenter_main_tabstrip = (com.astuetz.PagerSlidingTabStrip) finder.findRequiredView(source,
				R.id.msgcenter_main_tabstrip, "field 'msgcenter_main_tabstrip'");
	}

	public static void reset(com.jalvadex.wxd.ui.msgcenter.MsgCenterVer2Activity target) {
		target.msgcenter_main_view_pager = null;
		target.msgcenter_main_tabstrip = null;
	}
}
