/*
 * Index tab of the home pager. Each time the tab is shown, it builds its header, menu and tips
 * widgets once, then refreshes them. The shop name for the title comes from the Shop cached under
 * "Shop" plus the uin. If nothing is cached, GetShopInfoTask fetches it and ShopInfoCallback
 * stores it and sets the title. The scan button starts CaptureActivity with request 1237, and
 * onActivityResult opens the returned code through UrlJumper or shows it in a crouton.
 */
package com.jalvadex.wxd.ui.homev3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.GetShopInfoTask;
import com.jalvadex.wxd.base.task.shop.model.Shop;
import com.jalvadex.wxd.ui.common.CaptureActivity;
import com.jalvadex.wxd.ui.common.jump.UrlJumper;
import com.jalvadex.wxd.ui.homev3.base.HomeV3TabFragment;
import com.jalvadex.wxd.ui.homev3.widget.HomeMenuWidget;
import com.jalvadex.wxd.ui.homev3.widget.ShopHeaderView;
import com.jalvadex.wxd.ui.homev3.widget.TipsView;

public class IndexMainV3Fragment extends HomeV3TabFragment {

	@InjectView(R.id.tab_index_edition_textView)
	Button tab_index_edition_textView;

	@InjectView(R.id.tab_index_tips_container)
	LinearLayout tab_index_tips_container;

	@InjectView(R.id.tab_index_shopinfo_container)
	LinearLayout tab_index_shopinfo_container;

	@InjectView(R.id.tab_index_add_button)
	RelativeLayout tab_index_add_button;

	@InjectView(R.id.tab_index_homemenu_container)
	LinearLayout tab_index_homemenu_container;

	@InjectView(R.id.tab_index_banner_container)
	LinearLayout tab_index_banner_container;

	@InjectView(R.id.tab_index_main_frame_container)
	LinearLayout tab_index_main_frame_container;

	@InjectView(R.id.tab_index_scan_button)
	ImageButton tab_index_scan_button;

	/**
	 * Time in milliseconds of the last scan tap that was accepted; 0 until the first tap.
	 */
	long lastClickTime;
	ShopHeaderView shopInfoView;
	HomeMenuWidget homeMenuView;
	TipsView tipsView;

	/**
	 * Only the first call does any work: the null check on shopInfoView makes later calls no-ops,
	 * so widget views are not added again each time the tab is shown. Each container is emptied
	 * before its widget view is added, and the banner container is only emptied.
	 */
	private void initViews() {
		if (shopInfoView == null) {
			shopInfoView = new ShopHeaderView(activity);
			homeMenuView = new HomeMenuWidget(activity);
			tipsView = new TipsView(activity);

			tab_index_tips_container.removeAllViews();
			tab_index_tips_container.addView(tipsView.getView());

			tab_index_shopinfo_container.removeAllViews();
			tab_index_shopinfo_container.addView(shopInfoView.getView());

			tab_index_homemenu_container.removeAllViews();
			tab_index_homemenu_container.addView(homeMenuView.getView());

			tab_index_banner_container.removeAllViews();
		}
	}

	/**
	 * Needs initViews to have run first, because it calls into all three widgets without a null
	 * check.
	 */
	private void loadShopInfo() {
		Shop shop = (Shop) Shop.getFromSDB("Shop" + AppPrefs.getUin());
		if (shop != null) {
			tab_index_edition_textView.setText(shop.getShopname());
		} else {
			// On a cache miss the title stays as it is until ShopInfoCallback sets it; the
			// callback also saves the shop under the same key, so the next call finds it in the
			// cache.
			new GetShopInfoTask(activity).execute(new ShopInfoCallback(this));
		}

		shopInfoView.loadData();
		homeMenuView.requestMenus();
		tipsView.load();
		
	}

	@OnClick(R.id.tab_index_scan_button)
	void onScanClick() {
		// Example: after an accepted tap at 4200, a tap at 5000 is 800 ms later, which is within
		// 1000, so it is dropped; a tap at 5300 is 1100 ms later and goes through.
		long curTime = System.currentTimeMillis();
		// ignore repeated taps within one second
		if (lastClickTime != 0 && curTime - lastClickTime <= 1000) {
			return;
		}
		// Only accepted taps move lastClickTime, so a run of fast taps cannot keep pushing the
		// window forward.
		lastClickTime = curTime;

		Intent intent = new Intent(activity, CaptureActivity.class);
		// Request code 1237 is the one onActivityResult below matches; the Me tab's scan row uses
		// 1236 instead.
		startActivityForResult(intent, 1237);
	}

	@OnClick(R.id.tab_index_edition_textView)
	void onEditionClick() {

	}

	@OnClick(R.id.tab_index_add_button)
	void onAddItemClick() {
		UrlJumper.open(activity, "wxd://jump/additem");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.tab_index, null);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Acts only on a successful scan started by this fragment that came back with an intent.
		if (resultCode == Activity.RESULT_OK && requestCode == 1237 && data != null) {
			String qrCode = data.getStringExtra("code");
			// When UrlJumper.open returns false, the scanned text was not opened, and the raw text
			// is shown in a crouton instead.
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
		// The order matters: initViews must create the widgets before loadShopInfo calls them, and
		// both run before the base class handles the tab being shown.
		initViews();
		loadShopInfo();
		super.onTabShown();
	}
}
