/*
 * Screen for editing the shop introduction. onCreate loads the per-user cached Shop and pre-fills
 * the text field with its notice. The OK button submits the trimmed text through ShopSubmitTask,
 * with IntroSaveTask as listener. The other overrides set a back-type title bar, a visible menu
 * without title, and sharing off.
 */
package com.jalvadex.wxd.ui.shop;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.ShopSubmitTask;
import com.jalvadex.wxd.base.task.shop.model.Shop;
import com.jalvadex.wxd.base.tip.ViewUtils;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;

public class UserIncroductionEditActivity extends TopZActivity {

	@InjectView(R.id.contact_edit_introduction_editText)
	EditText contact_edit_introduction_editText;

	/**
	 * Nothing is sent if the trimmed text is empty or equals the cached notice. For example, a
	 * notice "abc" and input " abc " trim alike, so only a toast appears. Otherwise the text goes
	 * as the last ShopSubmitTask argument.
	 */
	@OnClick(R.id.ok_button)
	void saveIntroduction() {
		String userIntro = contact_edit_introduction_editText.getText()
				.toString().trim();

		if (userIntro.equals("") || userIntro.equals(shop.getNotice())) {
			showToast("没有任何修改");
		} else {
			new ShopSubmitTask(this, null, null, null, null, userIntro)
					.executeWithListener(new IntroSaveTask(this, userIntro));
		}
	}

	@InjectView(R.id.ok_button)
	Button ok_button;

	/**
	 * Loaded in loadIntroduction from "Shop" plus uin; saveIntroduction needs it set, so it
	 * depends on onCreate having run.
	 */
	Shop shop;

	@Override
	public boolean isShareEnabled() {
		return false;
	}

	public String getPageTitle() {
		return "店铺简介";
	}

	public String getSubtitle() {
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set before loadIntroduction, which writes the notice or a hint into the
		// edit text.
		this.setContentView(R.layout.activity_user_incroduction_edit);
		loadIntroduction();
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

	void loadIntroduction() {
		String key = "Shop" + AppPrefs.getUin();
		shop = (Shop) Shop.getFromSDB(key);

		// A non-empty notice is shown with the cursor at its end, so typing appends; otherwise the
		// field stays blank and shows a hint.
		if (!shop.getNotice().equals("")) {
			contact_edit_introduction_editText.setText(shop.getNotice());
			ViewUtils.moveCursorToEnd(contact_edit_introduction_editText);
		} else {
			contact_edit_introduction_editText.setHint("请在此输入店铺简介。");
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
	public Class getLeftMenuClass() {
		return null;
	}

	@Override
	public TitleBarType getTitleBarType() {
		return TitleBarType.TypeBack;
	}
}
