/*
 * Shows the user's payment account status from the UserInfo stored under the current uin.
 * onPostCreate picks one of three outcomes. An enabled account hides the inactive panel and shows
 * the account name. Otherwise, a uin below a fixed threshold hides the active panel and shows the
 * account in the not-enabled text, and any other uin opens BindingCFTActivity and closes this
 * screen.
 */
package com.jalvadex.wxd.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.user.model.UserInfo;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.cft.BindingCFTActivity;

public class CFTActivity extends TopZActivity {

	@InjectView(R.id.active)
	LinearLayout active;
	@InjectView(R.id.inactive)
	LinearLayout inactive;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cft);

	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		// This runs before super.onPostCreate and reads active and inactive, so both must already
		// be bound by this point.
		refreshAccountState();
		super.onPostCreate(savedInstanceState);
	}

	void refreshAccountState() {
		UserInfo userInfo = (UserInfo) UserInfo.getFromSDB("User"
				+ AppPrefs.getUin());
		if (userInfo.isCftuser()) {// 已经激活
			inactive.setVisibility(View.GONE);
			TextView cft_user = (TextView) findViewById(R.id.cft_user);
			cft_user.setText(userInfo.getCftaccount());
		}else{
			long uin = Long.parseLong(AppPrefs.getUin());
			if(uin<3900000000L){//显示未开通状态
				active.setVisibility(View.GONE);
				TextView cft_noactive = (TextView) findViewById(R.id.cft_noactive);
				cft_noactive.setText(userInfo.getCftaccount());
			}else{//直接跳转到开通页面
				Intent intent = new Intent(activity,BindingCFTActivity.class);
				startActivity(intent);
				// finish removes this screen, so pressing Back on the binding page does not return
				// here.
				finish();
			}
		}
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
	public boolean isShareEnabled() {
		return false;
	}

	@Override
	public Object getMenuTitle() {
		// Both the menu title and the subtitle resolve to null.
		return getSubtitle();
	}

	public String getSubtitle() {
		return null;
	}

	@Override
	public Object getTitleText() {
		return getTitle7();
	}

	public String getTitle7() {
		return "财付通账号";
	}

	@Override
	public void onMenuClick() {
	}

	@Override
	public TitleBarType getTitleBarType() {
		return TitleBarType.TypeBack;
	}

	@Override
	public Class getLeftMenuClass() {
		return null;
	}

}
