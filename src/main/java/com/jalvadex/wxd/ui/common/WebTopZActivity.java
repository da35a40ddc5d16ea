/*
 * Hosts a CoreWebFragment that loads a URL on a titled screen. Every static start method passes
 * through startWithReferer, which packs title, URL, flags, preview parameters, referer and share
 * configuration into the intent and starts it for a result with REQUEST_CODE. onCreate reads the
 * extras back, and onPostCreate builds the fragment and starts loading, so the extras are set
 * before the fragment needs them. The menu label is 分享 when preview parameters were passed and 刷新
 * otherwise, and a menu click calls shareCurrent. Back moves through the web history before
 * leaving.
 */
package com.jalvadex.wxd.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.common.itemaction.ItemState;

/**
 * 分享，刷新
 * 
 */
public class WebTopZActivity extends TopZActivity {

	/**
	 * These extra keys are written in startWithReferer and read in readIntentExtras, so both sides
	 * must use the same constants.
	 */
	static String EXTRA_URL = "Intent_Param_URL";
	static String EXTRA_TITLE = "Intent_Param_Title";
	static String EXTRA_FULL_SCREEN = "Intent_Param_FullScreen";
	static String EXTRA_DYNAMIC_TITLE = "Intent_Param_DynamicTitle";
	static String EXTRA_NEED_SHARE = "Intent_Param_NeedShare";
	static String EXTRA_URL_REFERER = "INTENT_PARAM_URL_REFERER";
	static String EXTRA_BUTTONS = "INTENT_PARAM_Buts";

	/**
	 * Request code passed to startActivityForResult by every start method.
	 */
	public static int REQUEST_CODE = 15520;

	public static void start(Activity activity, String title, String url, boolean fullScreen, boolean dynamicTitle) {
		startWithReferer(activity, title, url, fullScreen, dynamicTitle, null, null, null);
	}

	public static void startWithPreview(Activity activity, String title, String url, boolean fullScreen, boolean dynamicTitle,
			ItemPreviewParams previewParams) {
		startWithReferer(activity, title, url, fullScreen, dynamicTitle, previewParams, null, null);
	}

	public static void startWithShareConfig(Activity activity, String title, String url, boolean fullScreen, boolean dynamicTitle,
			ItemPreviewParams previewParams, ItemState shareConfig) {
		startWithReferer(activity, title, url, fullScreen, dynamicTitle, previewParams, null, shareConfig);
	}

	/**
	 * A null previewParams, urlReferer or shareConfig is stored as a null extra and read back as
	 * null.
	 */
	public static void startWithReferer(Activity activity, String title, String url, boolean fullScreen, boolean dynamicTitle,
			ItemPreviewParams previewParams, String urlReferer, ItemState shareConfig) {
		Intent intent = new Intent(activity, WebTopZActivity.class);
		intent.putExtra(EXTRA_URL, url);
		intent.putExtra(EXTRA_TITLE, title);
		intent.putExtra(EXTRA_DYNAMIC_TITLE, dynamicTitle);
		intent.putExtra(EXTRA_FULL_SCREEN, fullScreen);
		intent.putExtra(EXTRA_NEED_SHARE, previewParams);
		intent.putExtra(EXTRA_URL_REFERER, urlReferer);
		intent.putExtra(EXTRA_BUTTONS, shareConfig);

		activity.startActivityForResult(intent, REQUEST_CODE);
	}

	private boolean fullScreen;
	private String title;
	private String url;
	private String urlReferer;

	private boolean dynamicTitle;

	private ItemPreviewParams shareParams;
	ItemState shareConfig;

	private CoreWebFragment webFragment;

	private void readIntentExtras() {
		fullScreen = getIntent().getBooleanExtra(EXTRA_FULL_SCREEN, false);
		title = getIntent().getStringExtra(EXTRA_TITLE);
		url = getIntent().getStringExtra(EXTRA_URL);
		dynamicTitle = getIntent().getBooleanExtra(EXTRA_DYNAMIC_TITLE, false);
		// Preview parameters travel under the NEED_SHARE key. If they are present, sharing is
		// enabled and the menu label becomes 分享.
		shareParams = (ItemPreviewParams) getIntent().getSerializableExtra(EXTRA_NEED_SHARE);
		urlReferer = getIntent().getStringExtra(EXTRA_URL_REFERER);
		shareConfig = (ItemState) getIntent().getSerializableExtra(EXTRA_BUTTONS);
	}

	private void setupWebFragment() {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

		// The share configuration is given the URL this screen loads.
		if (shareConfig != null) {
			shareConfig.url = url;
		}

		// rightButton and titleText are the inherited title-bar views, handed to the fragment.
		webFragment = new CoreWebFragment(title, fullScreen, dynamicTitle, shareParams, rightButton, titleText, true,
				shareConfig);
		ft.add(R.id.container, webFragment);
		ft.commit();

		// Loading is requested right after commit. The commit itself is carried out asynchronously
		// by the fragment manager.
		webFragment.loadUrlWithReferer(url, title, dynamicTitle, shareParams, urlReferer);
	}

	public String getPageTitle() {
		return title;
	}

	@Override
	public Object getMenuTitle() {
		return getMenuLabel();
	}

	@Override
	public void onMenuClick() {
		webFragment.shareCurrent();
	}

	public String getMenuLabel() {
		return shareParams != null ? "分享" : "刷新";
	}

	@Override
	public boolean isTitleBarVisible() {
		return !fullScreen;
	}

	@Override
	public boolean isMenuVisible() {

		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code -3 from any child activity reloads the page. All other results go to the
		// default handling.
		if (resultCode == -3) {
			webFragment.reload();
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		// With dynamicTitle, the title bar follows the page title after each step back.
		if (webFragment.canGoBack()) {
			webFragment.goBack();

			if (dynamicTitle) {
				titleText.setText(webFragment.getTitle());
			}
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.common_layout_web_topz);
		readIntentExtras();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		// Runs after onCreate has set the layout that holds R.id.container and has read the
		// extras.
		setupWebFragment();
	}

	@Override
	public TitleBarType getTitleBarType() {

		return TitleBarType.TypeClose;
	}

	@Override
	public Class getLeftMenuClass() {

		return null;
	}

	@Override
	public boolean isShareEnabled() {

		return shareParams != null;
	}

	@Override
	public Object getTitleText() {

		return getPageTitle();
	}
}
