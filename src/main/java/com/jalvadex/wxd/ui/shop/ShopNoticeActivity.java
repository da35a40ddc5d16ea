/*
 * Edits the shop notice. The cached Shop is read when the activity is constructed, and its notice
 * is placed in the EditText with the cursor at the end. OK submits the trimmed text through
 * ShopSubmitTask, with the result going to ShopNoticeSaveCallback. If the text equals the stored
 * notice, only a toast is shown.
 */
package com.jalvadex.wxd.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.ShopSubmitTask;
import com.jalvadex.wxd.base.task.shop.model.Shop;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;

public class ShopNoticeActivity extends TopZActivity {

	/**
	 * Read in the constructor, before onCreate, so it reflects the cache at the moment the
	 * activity object is created.
	 */
	Shop shop;
	@InjectView(R.id.contact_edit_shop_notice_editText)
	EditText contact_edit_shop_notice_edittext;
	@InjectView(R.id.ok_button)
	Button ok_button;

	String notice;
	public ShopNoticeActivity() {
		shop = (Shop) Shop.getFromSDB("Shop" + AppPrefs.getUin());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_notice);

		contact_edit_shop_notice_edittext.setText(shop.getNotice());
		// Puts the cursor at the end; a null notice gives position 0, matching the empty text that
		// setText(null) shows.
		contact_edit_shop_notice_edittext.setSelection(shop.getNotice() == null ? 0 : shop.getNotice().length());
	}

	@OnClick(R.id.ok_button)
	void onOkClick() {
		// Both branches yield the trimmed text: "  hi " becomes "hi" and "   " becomes "".
		if (contact_edit_shop_notice_edittext.getText().toString().trim().equals("")) {
			notice = "";
		} else {
			notice = contact_edit_shop_notice_edittext.getText().toString().trim();
		}

		// notice is never null here. A null stored notice never equals it, so with no notice saved
		// even an empty entry is submitted.
		if (notice.equals(shop.getNotice())) {
			showToast("店铺简介没有做任何改动");
		} else {
			// Only the notice argument is set; the other four are null.
			ShopSubmitTask task = new ShopSubmitTask(this, null, null, null, null, notice);
			task.executeWithListener(new ShopNoticeSaveCallback(this));
		}
	}

	public static void start(Context context) {
		context.startActivity(new Intent(context, ShopNoticeActivity.class));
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
	public Class getLeftMenuClass() {
		return null;
	}

	@Override
	public boolean isShareEnabled() {
		return false;
	}

	@Override
	public Object getTitleText() {
		return "设置店铺简介";
	}

	@Override
	public Object getMenuTitle() {
		return null;
	}
}
