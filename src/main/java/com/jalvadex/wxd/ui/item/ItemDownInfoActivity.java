/*
 * Shows a text passed in through start on a screen titled "查看原因" (view reason). start puts the
 * text under the "info" extra and onCreate reads it back. If the text is empty, the screen
 * finishes at once; otherwise it fills item_down_info.
 */
package com.jalvadex.wxd.ui.item;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.jalvadex.base.util.StringUtils;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;

public class ItemDownInfoActivity extends TopZActivity {

	/**
	 * Callers should go through this method so the "info" key matches the one onCreate reads.
	 */
	public static void start(Activity activity, String info) {
		Intent intent = new Intent(activity, ItemDownInfoActivity.class);
		intent.putExtra("info", info);
		activity.startActivity(intent);
	}

	@InjectView(R.id.item_down_info)
	TextView item_down_info;

	@Override
	public Object getTitleText() {
		return "查看原因";
	}

	@Override
	public Object getMenuTitle() {
		return null;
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
	public TitleBarType getTitleBarType() {
		return TitleBarType.TypeBack;
	}

	@Override
	public boolean isShareEnabled() {
		return false;
	}

	@Override
	public Class getLeftMenuClass() {
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item_down_info_lay);
		Intent intent = getIntent();
		String info = intent.getStringExtra("info");
		// With nothing to show, the screen closes instead of showing a blank page.
		if (StringUtils.isEmpty(info)) {
			finish();
		} else {
			item_down_info.setText(info);
		}
	}
}
