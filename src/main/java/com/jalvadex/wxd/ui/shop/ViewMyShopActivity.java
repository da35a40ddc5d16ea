package com.jalvadex.wxd.ui.shop;

import android.os.Bundle;

import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;

/**
 * Page with back navigation and no right-hand button. It loads only a layout and keeps no state.
 */
public class ViewMyShopActivity extends TopZActivity {

	@Override
	public boolean hasRightButton() {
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
		// No views are bound or filled here, so all content comes from the layout.
		this.setContentView(2130903113);
	}
	
	@Override
	public Object getExtraData() {
		return getSubtitle();
	}

	@Override
	public Object getTitleData() {
		return getPageTitle();
	}

	@Override
	public void onDestroyData() {
	}
	
	@Override
	public boolean isBackEnabled() {
		return true;
	}

	@Override
	public boolean isMenuEnabled() {
		return true;
	}

	@Override
	public Class getActivityClass() {
		return null;
	}

	@Override
	public TitleBarType getTitleType() {
		return TitleBarType.TypeBack;
	}
}
