package com.jalvadex.wxd.ui.homev3.base;

import android.os.Bundle;

import com.jalvadex.base.ui.base.BaseFragment;
import com.jalvadex.wxd.ui.homev3.HomeV3ActivityBase;

/**
 * A page of the home tab pager. onTabShown runs each time the page becomes the current tab, and
 * when the page is built while it is the current tab.
 */
public class HomeV3TabFragment extends BaseFragment {

	/**
	 * Called once the page's views are bound; subclasses build and load their views here.
	 */
	public void onTabShown() {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The pager reports no selection for the page it starts on, and a page selected before its
		// view existed could not be shown then.
		if (activity instanceof HomeV3ActivityBase && ((HomeV3ActivityBase) activity).isCurrentTab(this)) {
			onTabShown();
		}
	}
}
