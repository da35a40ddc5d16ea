package com.jalvadex.wxd.ui.homev3.secondlevel;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.user.model.UserInfo;
import com.jalvadex.wxd.ui.base.FormValidator;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.homev3.widget.ItemStyle;
import com.jalvadex.wxd.ui.homev3.widget.StatusItemView;

/**
 * Sex, age and contact phone rows of the "me" tab's important info. Sex and age are chosen in a
 * button dialog, the phone is edited in UserContactEditActivity; the rows show the cached user.
 */
public class ImportantInfoActivity extends TopZActivity {

	/**
	 * The open choice dialog and its option buttons; the chosen option's listener dismisses it.
	 */
	AlertDialog dialog;
	Button rowButton1;
	Button rowButton2;
	Button rowButton3;
	Button rowButton4;
	Button rowButton5;

	private StatusItemView sexItem;
	private StatusItemView ageItem;
	private StatusItemView contactItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_important_info);

		sexItem = new StatusItemView(activity, "性别", "", ItemStyle.GRAY, new SexChoiceListener(this));
		ageItem = new StatusItemView(activity, "年龄", "", ItemStyle.GRAY, new AgeRangeListener(this));
		contactItem = new StatusItemView(activity, "手机号", "", ItemStyle.GRAY, new ContactEditListener(this));

		LinearLayout container = (LinearLayout) findViewById(R.id.important_info_container);
		container.addView(sexItem.getView());
		container.addView(ageItem.getView());
		container.addView(contactItem.getView());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Also after the contact edit screen, which saves the phone to the cached user.
		bindUserInfo();
	}

	/**
	 * Shows the cached user's sex, age and phone; unset values show "未设置" in gray.
	 */
	void bindUserInfo() {
		UserInfo userInfo = (UserInfo) UserInfo.getFromSDB("User" + AppPrefs.getUin());
		if (userInfo == null) {
			return;
		}
		sexItem.setContent(userInfo.getSexName(), userInfo.getSex() == 0 ? ItemStyle.GRAY : ItemStyle.BLACK);
		ageItem.setContent(userInfo.getAgeName(), userInfo.getAge() == 0 ? ItemStyle.GRAY : ItemStyle.BLACK);
		String mobile = userInfo.getMobile();
		if (mobile == null || mobile.equals("")) {
			contactItem.setContent("未设置", ItemStyle.GRAY);
		} else {
			contactItem.setContent(FormValidator.maskPhone(mobile), ItemStyle.BLACK);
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
	public TitleBarType getTitleBarType() {
		return TitleBarType.TypeBack;
	}

	@Override
	public Class getLeftMenuClass() {
		return null;
	}

	@Override
	public boolean isShareEnabled() {
		return false;
	}

	@Override
	public Object getTitleText() {
		return "重要信息";
	}

	@Override
	public Object getMenuTitle() {
		return null;
	}

	@Override
	public void onMenuClick() {
	}
}
