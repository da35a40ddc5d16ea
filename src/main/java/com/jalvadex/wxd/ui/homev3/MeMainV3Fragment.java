/*
 * Me tab of the home pager. Each time it is shown, it rebuilds its rows from the cached UserInfo
 * when that info has changed, requests unread messages, and loads shop locations. userInfo and
 * shopLocations are shared state, and together they decide how refreshCompletionStatus marks the
 * important-info row. ShopLocationCallback fills shopLocations after a fetch and then calls
 * refreshCompletionStatus. The scan row starts CaptureActivity with request 1236, which
 * onActivityResult handles.
 */
package com.jalvadex.wxd.ui.homev3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.location.GetAllSellerAdsTask;
import com.jalvadex.wxd.base.task.location.model.ShopLocation;
import com.jalvadex.wxd.base.task.msg.MsgListTask;
import com.jalvadex.wxd.base.task.user.model.UserInfo;
import com.jalvadex.wxd.ui.common.jump.UrlJumper;
import com.jalvadex.wxd.ui.homev3.base.HomeV3TabFragment;
import com.jalvadex.wxd.ui.homev3.widget.ItemStyle;
import com.jalvadex.wxd.ui.homev3.widget.StatusItemView;
import com.jalvadex.wxd.ui.settings.SettingsMainActivity;

import java.util.List;

import org.json.JSONObject;

public class MeMainV3Fragment extends HomeV3TabFragment {
	
	@InjectView(R.id.tab_me_title_textView)
	TextView tab_me_title_textView;
	
	@InjectView(R.id.tab_me_main_frame1_container)
	LinearLayout tab_me_main_frame1_container;

	@InjectView(R.id.tab_me_main_frame2_container)
	LinearLayout tab_me_main_frame2_container;

	@InjectView(R.id.tab_me_main_frame3_container)
	LinearLayout tab_me_main_frame3_container;

	@InjectView(R.id.tab_me_main_frame4_container)
	LinearLayout tab_me_main_frame4_container;
	
	@InjectView(R.id.tab_me_settings_button)
	ImageButton tab_me_settings_button;
	
	private StatusItemView accountItem;
	private StatusItemView importantInfoItem;
	private StatusItemView shopCertItem;
	
	private StatusItemView moveHomeItem;
	private StatusItemView scanItem;

	/**
	 * Package-private, unlike the other rows, so code in this package outside the class can reach
	 * it.
	 */
	StatusItemView messageItem;
	private StatusItemView buyerItem;
	
	private UserInfo userInfo;
	/**
	 * Package-private so ShopLocationCallback can assign it; it stays null until the first load
	 * completes.
	 */
	List<ShopLocation> shopLocations;
	
	/**
	 * The cached list is read on every call, but it is used only when shopLocations is already
	 * set. While the field is null, the list is fetched through GetAllSellerAdsTask instead, and
	 * the callback fills it in.
	 */
	private void loadShopLocations() {
		List<ShopLocation> newShopLocations = (List) ObjectFileStore
				.loadObject("ShopLocation" + AppPrefs.getUin());
		if (shopLocations == null) {
			GetAllSellerAdsTask task = new GetAllSellerAdsTask(activity);

			task.execute(new ShopLocationCallback(this));
		} else {
			// replace with the cached list when it differs
			if (!shopLocations.equals(newShopLocations)) {
				shopLocations = newShopLocations;
			}
			refreshCompletionStatus();
		}
	}
	
	/**
	 * The complete text in green needs all three: user info present, isImportantInfoAllSet true,
	 * and at least one shop location. For example, user info that is all set with an empty
	 * location list still shows the gray incomplete text.
	 */
	final void refreshCompletionStatus() {
		
		String txt = "未完善";
		ItemStyle style = ItemStyle.GRAY;
		
		if (userInfo != null && userInfo.isImportantInfoAllSet() && shopLocations != null && shopLocations.size() > 0) {
			txt = "已完善";
			style = ItemStyle.GREEN;
		}
		
		// Skips the update when initMenus has not yet built the row.
		if (importantInfoItem != null) {
			importantInfoItem.setContent(txt, style);
		}
	}
	
	/**
	 * Rebuilds every row only when the cached UserInfo differs from the held one by equals.
	 * Repeated tab shows with unchanged data therefore keep the existing views and listeners.
	 */
	private void initMenus()  {
		UserInfo newUserInfo = (UserInfo) UserInfo.getFromSDB("User" + AppPrefs.getUin());
				
		if (userInfo == null || !userInfo.equals(newUserInfo)) {
			
			userInfo = newUserInfo;

			String txt = "";
			ItemStyle style = ItemStyle.ICON;
			int resId = 0;
			// Login type 0 shows the uin with the first icon and type 1 shows the WeChat nickname
			// with the second. Any other value leaves the text empty and resId 0.
			switch (AppPrefs.getLoginType()) {
				case 0:
				resId = R.drawable.icon_login_qq;
				txt = userInfo.getUin();
				break;
				case 1:
				resId = R.drawable.icon_login_wechat;
				txt = "";
					// If the stored WeChat data is not valid JSON or has no nickname, the
					// exception is caught and the text stays empty.
					try {
					JSONObject wxData = new JSONObject(AppPrefs.getWechatData());
					Log.i("msg", wxData.toString());
					txt = wxData.getString("nickname");
					} catch (Exception e) {
						e.printStackTrace();
					}
				break;
			}
			
			accountItem = new StatusItemView(activity, "登录账号", txt, style, resId, null);
			
			// Created with empty content. refreshCompletionStatus fills it in, reached through
			// loadShopLocations right after this in onTabShown, or later through
			// ShopLocationCallback.
			importantInfoItem = new StatusItemView(activity, "重要信息（必填）", "", ItemStyle.BLACK, new ImportantInfoClickListener(this));
			
			txt = "未认证";
			style = ItemStyle.GRAY;
			if (userInfo.isShopCertificationDone()) {
				txt = "已认证";
				style = ItemStyle.GREEN;
			}
			shopCertItem = new StatusItemView(activity, "小店认证", txt, style, new ShopCertClickListener(this));
			

			// Each container is emptied before the new rows go in, so a rebuild replaces the old
			// rows instead of adding copies.
			tab_me_main_frame1_container.removeAllViews();
			tab_me_main_frame1_container.addView(accountItem.getView());
			tab_me_main_frame1_container.addView(importantInfoItem.getView());
			tab_me_main_frame1_container.addView(shopCertItem.getView());
			
			moveHomeItem = new StatusItemView(activity, "一键搬家", "", ItemStyle.NONE, new MoveHomeClickListener(this));
			scanItem = new StatusItemView(activity, "扫一扫", "", ItemStyle.NONE, new MeScanClickListener(this));
			
			tab_me_main_frame2_container.removeAllViews();
			tab_me_main_frame2_container.addView(moveHomeItem.getView());
			tab_me_main_frame2_container.addView(scanItem.getView());
			

			messageItem = new StatusItemView(activity, "消息中心", "", ItemStyle.NONE, new MessageCenterClickListener(this));
			buyerItem = new StatusItemView(activity, "我是买家", "", ItemStyle.NONE, new BuyerClickListener(this));

			tab_me_main_frame3_container.removeAllViews();
			tab_me_main_frame3_container.addView(messageItem.getView());

			tab_me_main_frame4_container.removeAllViews();
			tab_me_main_frame4_container.addView(buyerItem.getView());
		}	
	}
	
	@OnClick(R.id.tab_me_settings_button)
	void onSettingsClick() {
		Intent intent = new Intent(activity, SettingsMainActivity.class);
		// onActivityResult here acts only on request 1236, so whatever the settings screen returns
		// under code 0 is ignored by this fragment.
		startActivityForResult(intent, 0);
	}
	
	private void loadData() {
		fetchUnreadMessages();
	}

	private void fetchUnreadMessages() {
		// Runs without a progress indicator; UnreadMsgCallback receives the result.
		new MsgListTask(activity, 3, false).setShowProgress(false).execute(new UnreadMsgCallback(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.tab_me, null);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1236 is the request code MeScanClickListener uses when it starts CaptureActivity.
		if (resultCode == Activity.RESULT_OK && requestCode == 1236 && data != null) {
			String qrCode = data.getStringExtra("code");
			if (!UrlJumper.open(activity, qrCode, true)) {
				showCrouton(qrCode);
			}
		}
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
	
	@Override
	public void onTabShown() {
		// initMenus has to run before loadShopLocations, so the important-info row exists by the
		// time refreshCompletionStatus updates it.
		initMenus();
		loadData();
		loadShopLocations();

		super.onTabShown();
	}
}
