/*
 * Shows the signed-in user's shop page from cached data. bindShopData reads the Shop and UserInfo
 * cached under keys built from AppPrefs.getUin(). It fills the name, notice, micromsg, verify,
 * drawing, contact and id views, then loads the logo and rebuilds the auth info widget.
 * refreshIfChanged compares the shown objects with fresh cache reads and rebinds only on a
 * difference; it runs on resume, on onHide and whenever the fragment is unhidden. The enter
 * button, name and logo open a web preview of the shop URL, and the other buttons open edit
 * activities.
 */
package com.jalvadex.wxd.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.model.Shop;
import com.jalvadex.wxd.base.task.user.UserInfoTask;
import com.jalvadex.wxd.base.task.user.model.UserInfo;
import com.jalvadex.wxd.ui.base.SlidingMenuContentFragment;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.common.ItemPreviewParams;
import com.jalvadex.wxd.ui.common.ShareHelper;
import com.jalvadex.wxd.ui.common.WebTopZActivity;
import com.jalvadex.wxd.ui.home.CFTActivity;
import com.jalvadex.wxd.ui.home.CertificationActivity;
import com.jalvadex.wxd.ui.shop.widget.UserAuthInfoWidget;

public class ShopMainFragment extends SlidingMenuContentFragment {

	/**
	 * shop is reassigned on every bind, possibly to null; userInfo is only assigned when a shop
	 * was found. refreshIfChanged compares fresh cache reads against both.
	 */
	private UserInfo userInfo;
	private Shop shop;
	/**
	 * These fields are package-visible so ShopMainFragment$$ViewInjector, in the same package, can
	 * write them.
	 */
	@InjectView(R.id.shop_enter_button)
	Button shop_enter_button;
	@InjectView(R.id.shop_edit_button)
	Button shop_edit_button;
	@InjectView(R.id.shop_introduction_button)
	Button shop_introduction_button;
	@InjectView(R.id.shop_id_imageView)
	ImageView shop_id_imageView;
	@InjectView(R.id.shop_name_textView)
	TextView shop_name_textView;
	@InjectView(R.id.shop_share_button)
	Button shop_share_button;
	@InjectView(R.id.shop_user_id_textView)
	TextView shop_user_id_textView;
	@InjectView(R.id.shop_user_contact_button)
	Button shop_user_contact_button;
	@InjectView(R.id.shop_user_contact_textView)
	TextView shop_user_contact_textView;
	@InjectView(R.id.shop_user_verify_button)
	Button shop_user_verify_button;
	@InjectView(R.id.shop_user_verify_textView)
	TextView shop_user_verify_textView;
	@InjectView(R.id.shop_user_drawing_button)
	Button shop_user_drawing_button;
	@InjectView(R.id.shop_user_drawing_textView)
	TextView shop_user_drawing_textView;
	@InjectView(R.id.shop_user_micromsg_button)
	Button shop_user_micromsg_button;
	@InjectView(R.id.shop_user_micromsg_textView)
	TextView shop_user_micromsg_textView;
	@InjectView(R.id.shop_user_auth_info_container)
	LinearLayout shop_user_auth_info_container;

	public ShopMainFragment() {

	}

	@Override
	public void onHide() {
		// refreshIfChanged checks the cache as it stands now; the UserInfoTask result reaches the
		// fragment through ShopMainUserInfoCallback, not through this call.
		refreshIfChanged();
		loadUserInfo();
		super.onHide();
	}

	private void loadUserInfo() {
		UserInfoTask task = new UserInfoTask(activity, false);
		task.executeWithListener(new ShopMainUserInfoCallback(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		return inflater.inflate(R.layout.fragment_shop_main2, container, false);
	}

	@Override
	public void onViewReady(View contentView) {
		// The first bind happens here, so shop and userInfo are still null before this and
		// refreshIfChanged does nothing until then.
		bindShopData();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@OnClick(R.id.shop_enter_button)
	void onShopEnterClick() {
		// shop is null before the first bind, or when no shop is cached, and every line below
		// reads it.
		if (shop == null) {
			return;
		}
		ItemPreviewParams params = new ItemPreviewParams(shop.getShopurl(), shop.getShopname(),
				AppPrefs.getShareShopDesc(), shop.getLogourl(), null);
		// Opens the shop URL with the title 预览店铺 ("preview shop"). The preview parameters combine
		// the bound shop with the shared description from AppPrefs.
		WebTopZActivity.startWithPreview(getActivity(), "预览店铺", shop.getShopurl(), false, false, params);
	}

	@OnClick(R.id.shop_edit_button)
	void onShopEditClick() {
		startActivity(new Intent(getActivity(), ShopEditActivity.class));
	}

	@OnClick(R.id.shop_introduction_button)
	void onIntroductionClick() {
		startActivity(new Intent(getActivity(), UserIncroductionEditActivity.class));
	}

	/**
	 * Delegates to the enter button's handler so the name, the logo and the button share one preview
	 * handler.
	 */
	@OnClick(R.id.shop_name_textView)
	void onShopNameClick() {
		onShopEnterClick();
	}

	/**
	 * Logo taps share the enter button's preview as well.
	 */
	@OnClick(R.id.shop_id_imageView)
	void onShopIdImageClick() {
		onShopEnterClick();
	}

	@OnClick(R.id.shop_share_button)
	void onShareClick() {
		// Same guard as the preview: with no bound shop there is nothing to share.
		if (shop == null) {
			return;
		}
		ShareHelper.shareText(activity, shop.getShopname(), AppPrefs.getShareShopDesc(), shop.getLogourl(),
				shop.getShopurl());
	}

	@OnClick(R.id.shop_user_contact_button)
	void onUserContactClick() {
		startActivity(new Intent(getActivity(), UserContactEditActivity.class));
	}

	@OnClick(R.id.shop_user_verify_button)
	void onVerifyClick() {
		startActivity(new Intent(getActivity(), CertificationActivity.class));
	}

	@OnClick(R.id.shop_user_drawing_button)
	void onDrawingClick() {
		startActivity(new Intent(getActivity(), CFTActivity.class));
	}

	@OnClick(R.id.shop_user_micromsg_button)
	void onMicroMsgClick() {
		startActivity(new Intent(getActivity(), UserMicroMsgEditActivity.class));
	}

	void bindShopData() {
		// Reads the local cache rather than the network, so it shows whatever was last stored. If
		// no shop is cached, every view keeps its previous content, including values from an
		// earlier bind.
		shop = (Shop) Shop.getFromSDB("Shop" + AppPrefs.getUin());
		if (shop != null) {
			shop_name_textView.setText(shop.getShopname());
			// A null or empty notice keeps the button's current label instead of blanking it.
			if (shop.getNotice() != null && !shop.getNotice().equals("")) {
				shop_introduction_button.setText(shop.getNotice());
			}
			// With type 0 the text reads 未设置 ("not set") and the button is enabled. With any other
			// type the number is shown, and the button is disabled only for a service number.
			if (shop.getWxinfo().getType() != 0) {
				shop_user_micromsg_textView.setText(shop.getWxinfo().getWxnum());
				if (shop.getWxinfo().isServiceWxNumber()) {
					shop_user_micromsg_button.setEnabled(false);
				} else {
					shop_user_micromsg_button.setEnabled(true);
				}
			} else {
				shop_user_micromsg_textView.setText("未设置");
				shop_user_micromsg_button.setEnabled(true);
			}
			DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
			// The logo is cached in memory and on disk, so rebinding on resume reuses it;
			// ShopMainImageLoadListener receives the load events.
			ImageLoader.getInstance().displayImage(shop.getLogourl(), shop_id_imageView, options, new ShopMainImageLoadListener(this));
			// Expects a cached UserInfo whenever a Shop is cached, since the lines below read it
			// directly.
			userInfo = (UserInfo) UserInfo.getFromSDB("User" + AppPrefs.getUin());
			// Only the false case writes the drawing text, so true keeps whatever the layout or an
			// earlier bind put there.
			if (userInfo.isCftuser() == false) {
				shop_user_drawing_textView.setText("未设置财付通");

			}
			// The states map as follows: "0" not verified, "1" under review, "2" verified, "3"
			// review failed. Any other value leaves the text unchanged.
			if (userInfo.getAuthprocstate().equals("2")) {
				shop_user_verify_textView.setText("已认证");
			} else if (userInfo.getAuthprocstate().equals("0")) {
				shop_user_verify_textView.setText("未认证");
			} else if (userInfo.getAuthprocstate().equals("1")) {
				shop_user_verify_textView.setText("审核中");
			} else if (userInfo.getAuthprocstate().equals("3")) {
				shop_user_verify_textView.setText("审核未通过");
			}
			// An empty mobile number keeps the existing contact text.
			if (!userInfo.getMobile().equals("")) {
				shop_user_contact_textView.setText(userInfo.getMobile());
			}
			shop_user_id_textView.setText(userInfo.getUin());
			// Clearing first keeps repeated binds from stacking widgets in the container.
			shop_user_auth_info_container.removeAllViews();
			shop_user_auth_info_container.addView(new UserAuthInfoWidget(activity).build());
		}

	}

	@Override
	public void onMenuClick() {

	}

	public String getPageTitle() {
		return "我的店铺";
	}

	@Override
	public Object getMenuTitle() {
		// getExtraInfo returns null, so the menu title is always null.
		return getExtraInfo();
	}

	public String getExtraInfo() {
		return null;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The order is the reverse of onHide: the user info task starts first, then the cache
		// comparison runs.
		loadUserInfo();
		refreshIfChanged();
	}

	/**
	 * && binds tighter than ||, so each side only counts once its field is set. Before the first
	 * bind both are null and nothing rebinds. Once a field is set, equals is called on the shown
	 * copy, so a missing cache entry counts as a change.
	 */
	void refreshIfChanged() {
		// Both reads use the same uin-based keys as bindShopData. For example, if another screen
		// stored a shop that Shop.equals reports as different, the whole page rebinds.
		Shop shopTemp = (Shop) Shop.getFromSDB("Shop" + AppPrefs.getUin());
		UserInfo userinfoTemp = (UserInfo) UserInfo.getFromSDB("User" + AppPrefs.getUin());
		// Rebind only when the cached shop or user info differs from what is shown
		if (shop != null && !shop.equals(shopTemp) || userInfo != null && !userInfo.equals(userinfoTemp)) {
			bindShopData();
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
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);

		// A fragment shown again by a transaction gets this call rather than onResume, so this
		// path picks up cache changes made while it was hidden.
		if (!hidden) {
			refreshIfChanged();
		}
	}

	@Override
	public boolean isShareEnabled() {
		return false;
	}

	@Override
	public Object getTitleText() {
		return getPageTitle();
	}
}
