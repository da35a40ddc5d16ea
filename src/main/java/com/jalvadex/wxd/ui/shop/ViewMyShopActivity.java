/*
 * Screen with a back-type title bar and a fixed title whose onCreate only inflates a layout. Its
 * menu is visible but untitled, because getSubtitle returns null, and onMenuClick does nothing.
 * Sharing is disabled.
 */
package com.jalvadex.wxd.ui.shop;

import android.os.Bundle;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;

public class ViewMyShopActivity extends TopZActivity {

	@Override
	public boolean isShareEnabled() {
		return false;
	}

	public String getPageTitle() {
		return "查看我的店铺";
	}

	public String getSubtitle() {
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the layout is set; nothing here fills it with content.
		this.setContentView(R.layout.activity_refresh_web_top_z);
	}
	
	@Override
	public Object getMenuTitle() {
		return getSubtitle();
	}

	@Override
	public Object getTitleText() {
		return getPageTitle();
	}

	@Override
	public void onMenuClick() {
	}
	
	@Override
	public boolean isTitleBarVisible() {
		return true;
	}

	@Override
	public boolean isMenuVisible() {
		return true;
	}

	@Override
	public Class getLeftMenuClass() {
		return null;
	}

	@Override
	public TitleBarType getTitleBarType() {
		return TitleBarType.TypeBack;
	}
}
