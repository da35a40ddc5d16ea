/*
 * Screen for setting the wxnum held in the per-user cached UserInfo. onCreate inflates the layout,
 * binds views with Butter Knife and pre-fills the field from the cache. OK validates the trimmed
 * input and submits it through ShopSubmitTask with MicroMsgSaveTask. A text toggle shows or hides
 * a demo panel.
 */
package com.jalvadex.wxd.ui.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.ShopSubmitTask;
import com.jalvadex.wxd.base.task.user.model.UserInfo;
import com.jalvadex.wxd.base.tip.ViewUtils;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;

public class UserMicroMsgEditActivity extends TopZActivity {

	@InjectView(R.id.ll_hide)
	LinearLayout ll_hide;

	/**
	 * Any visibility other than GONE, INVISIBLE included, collapses the panel. The up arrow goes
	 * with the expanded state and the down arrow with the collapsed one, and each has its own
	 * label.
	 */
	@OnClick(R.id.tv_open)
	void toggleDemoVisibility() {
		if (ll_hide.getVisibility() == View.GONE) {
			ll_hide.setVisibility(View.VISIBLE);

			tv_open.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_red_arrow_up, 0);
			tv_open.setText("收起展示效果");
		} else {
			ll_hide.setVisibility(View.GONE);

			tv_open.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.icon_red_arrow_down, 0);
			tv_open.setText("查看展示效果");

		}
	}

	@OnClick(R.id.ok_button)
	void saveWechat() {
		String wechat = contact_edit_micromsg_editText.getText().toString()
				.trim();

		if (wechat.equals("")) {
			showToast("请输入微信公众号或者您的个人微信号");
		} else if (userInfo.getWxinfo() != null
				&& wechat.equals(userInfo.getWxinfo().getWxnum())) {
			showToast("没有任何修改");
		} else {
			new ShopSubmitTask(this, null, null, null, wechat, null)
					.executeWithListener(new MicroMsgSaveTask(this, wechat));
		}
	}

	@InjectView(R.id.contact_edit_micromsg_editText)
	EditText contact_edit_micromsg_editText;

	@InjectView(R.id.ok_button)
	Button ok_button;

	@InjectView(R.id.tv_open)
	TextView tv_open;

	/**
	 * Loaded in loadWechat from "User" plus uin; saveWechat compares input against its wxnum.
	 */
	UserInfo userInfo;

	@Override
	public boolean isShareEnabled() {
		return false;
	}

	public String getPageTitle() {
		return "设置客服微信";
	}

	public String getEmptyContent() {
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_user_micro_msg_edit);
		// Binding must follow setContentView, which creates the views, and precede loadWechat,
		// which writes into the bound edit text.
		ButterKnife.inject(this);

		loadWechat();
	}

	@Override
	public boolean isTitleBarVisible() {
		return true;
	}

	void loadWechat() {
		String key = "User" + AppPrefs.getUin();
		userInfo = (UserInfo) UserInfo.getFromSDB(key);

		// Pre-fills only when wxinfo exists and its wxnum is non-empty; otherwise the field stays
		// empty and shows a hint.
		if ((userInfo.getWxinfo() != null)
				&& (!userInfo.getWxinfo().getWxnum().equals(""))) {
			contact_edit_micromsg_editText.setText(userInfo.getWxinfo()
					.getWxnum());
			ViewUtils.moveCursorToEnd(contact_edit_micromsg_editText);
		} else {
			contact_edit_micromsg_editText.setHint("请输入微信公众号或者您的个人微信号");
		}
	}

	
	@Override
	public Object getMenuTitle() {
		return getEmptyContent();
	}

	@Override
	public Object getTitleText() {
		return getPageTitle();
	}

	@Override
	public void onMenuClick() {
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
