/*
 * Hosts the home screen: a pager of four tab fragments under a radio-button tab bar, with a badge
 * marker and count per tab. onCreate sets the layout, builds the pages, feeds the launching intent
 * through onNewIntent and starts two background tasks and an update check. Other classes can read
 * the static running flag, test the current tab and set badges. A matching result code from a
 * child screen logs the user out and returns to login, and two back presses within three seconds
 * end the process.
 */
package com.jalvadex.wxd.ui.homev3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.jalvadex.base.ui.base.BaseActivity;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.pref.SessionConstants;
import com.jalvadex.wxd.base.task.share.GetShopShareTxtTask;
import com.jalvadex.wxd.base.task.share.GetSharedWordsTask;
import com.jalvadex.wxd.base.tip.ViewUtils;
import com.jalvadex.wxd.ui.findmore.FindCoreRefreshWebViewFragment;
import com.jalvadex.wxd.ui.findmore.MarketCoreRefreshWebViewFragment;
import com.jalvadex.wxd.ui.homev3.base.HomeV3TabFragment;
import com.jalvadex.wxd.ui.homev3.widget.SexAgeDialog;
import com.jalvadex.wxd.ui.homev3.widget.VersionUpdateChecker;
import com.jalvadex.wxd.ui.login.LoginActivity;
import com.jalvadex.wxd.ui.login.wtlogin.WechatLogin;
import com.jalvadex.wxd.ui.settings.SettingsMainFragmentVer2;
import com.jalvadex.wxd.ui.statistics.cache.StatisticsCacheManager;
import com.tencent.android.tpush.XGPushManager;

import java.util.ArrayList;
import java.util.List;

public class HomeV3ActivityBase extends BaseActivity {

	@InjectView(R.id.home_tab_bar_layout) RadioGroup home_tab_bar_layout;
	@InjectView(R.id.home_tab_index_button) RadioButton home_tab_index_button;
	@InjectView(R.id.home_tab_market_button) RadioButton home_tab_market_button;
	@InjectView(R.id.home_tab_discovery_button) RadioButton home_tab_discovery_button;
	@InjectView(R.id.home_tab_me_button) RadioButton home_tab_me_button;

	@InjectView(R.id.home_view_pager) ViewPager home_view_pager;

	@InjectView(R.id.home_tab_marker_0)	ImageView home_tab_marker_0;
	@InjectView(R.id.home_tab_num_0) TextView home_tab_num_0;

	@InjectView(R.id.home_tab_marker_1)	ImageView home_tab_marker_1;
	@InjectView(R.id.home_tab_num_1) TextView home_tab_num_1;

	@InjectView(R.id.home_tab_marker_2) ImageView home_tab_marker_2;
	@InjectView(R.id.home_tab_num_2) TextView home_tab_num_2;

	@InjectView(R.id.home_tab_marker_3)	ImageView home_tab_marker_3;
	@InjectView(R.id.home_tab_num_3) TextView home_tab_num_3;


	/**
	 * Tab fragments in page order; a fragment's index here is its tab index for onTabSelected and
	 * isCurrentTab.
	 */
	List<Fragment> fragments = new ArrayList<Fragment>();
	FragmentManager fragmentManager;

	HomeTabPagerAdapter pagerAdapter;

	/**
	 * True from onStart until onDestroy, so a push can tell whether the home screen is open.
	 */
	public static boolean running = false;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_home_v2);
		setupPages();
		// Called directly so the launch intent's "tab" extra is handled like later intents, after
		// the pages exist.
		onNewIntent(getIntent());
		startBackgroundTasks();
		new VersionUpdateChecker(activity).checkUpdate();
	}

	private void setupPages() {
		fragmentManager = getSupportFragmentManager();

		fragments.add(new IndexMainV3Fragment());
        // The market and discovery tabs load web pages whose base URLs come from string resources.
        fragments.add(new MarketCoreRefreshWebViewFragment("集市", getString(R.string.config_m2_url) + "/market/index.shtml", false, false, null, false, false));
        fragments.add(new FindCoreRefreshWebViewFragment("发现", getString(R.string.config_xd_url) + "/discovery/discovery.html?PTAG=1149.1.1", false, true, false, null, false, false));
        fragments.add(new MeMainV3Fragment());

		pagerAdapter = new HomeTabPagerAdapter(this, fragmentManager);
        home_view_pager.setAdapter(pagerAdapter);
        // A limit of 4 with four pages keeps every tab's fragment once created, so switching tabs
        // doesn't rebuild them.
        home_view_pager.setOffscreenPageLimit(4);
        home_view_pager.setOnPageChangeListener(pagerAdapter);

		// 性别和年龄对话框弹出
		SexAgeDialog sexAgeDialog = new SexAgeDialog(activity);
		if (sexAgeDialog.shouldShowDialog()) {
			sexAgeDialog.showDialog();
		}

		setupExtras();
	}

	private void setupExtras() {
	}

	/**
	 * Shows the selected page's tab content. A page whose view is not built yet shows itself when
	 * it is built, since it is then the current tab.
	 */
	void onTabSelected(int position) {
		Fragment fragment = fragments.get(position);
		if (fragment instanceof HomeV3TabFragment && fragment.getView() != null) {
			((HomeV3TabFragment) fragment).onTabShown();
		}
	}

	public boolean isCurrentTab(Fragment fragment) {
		// A fragment not in the list gives -1, which no pager index equals; the null check gives
		// false before the pager is set.
		return home_view_pager != null && fragments.indexOf(fragment) == home_view_pager.getCurrentItem();
	}

	@Override
	protected void onStart() {
		running = true;
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		running = false;
		super.onDestroy();
	}

	/**
	 * 启动后台任务
	 */
	private void startBackgroundTasks() {
		// 获取分享信息
		new GetSharedWordsTask(activity, AppPrefs.getUin(), false).executeWithListener(new ShopIdCallback(this));
		new GetShopShareTxtTask(activity, false).executeWithListener(new UserNameCallback(this));
	}

	public void updateTabBadge(int tabIndex, int badge) {
		ImageView marker = null;
		TextView num = null;

		switch (tabIndex) {
			case 0:
				marker = home_tab_marker_0;
				num = home_tab_num_0;
				break;

			case 1:
				marker = home_tab_marker_1;
				num = home_tab_num_1;
				break;

			case 2:
				marker = home_tab_marker_2;
				num = home_tab_num_2;
				break;

			case 3:
				marker = home_tab_marker_3;
				num = home_tab_num_3;
				break;
		}

		// An index outside 0 to 3 leaves both null, so nothing changes.
		if (marker != null && num != null) {
			ViewUtils.setViewsVisible(true, marker, num);
			// Zero shows the marker; a positive badge shows the count, e.g. 7 as "7" and 150 as
			// "99+"; a negative badge adds nothing after the first call.
			if (badge == 0)
				marker.setVisibility(View.VISIBLE);
			else if (badge > 0) {
				num.setVisibility(View.VISIBLE);
				if (badge > 99)
					num.setText("99+");
				else
					num.setText(badge + "");
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// On this result the stored session is reset to defaults and login state and push
		// registration are cleared before LoginActivity opens; finish then drops the home screen
		// so back can't return to it.
		if (resultCode == SettingsMainFragmentVer2.requestCode) {
			StatisticsCacheManager.reset();

			AppPrefs.setUin(SessionConstants.DEFAULT_UIN);
			AppPrefs.setWgSkey(SessionConstants.DEFAULT_WG_SKEY);
			AppPrefs.setWgUin(SessionConstants.DEFAULT_WG_UIN);
			AppPrefs.setWeixinRefreshToken(SessionConstants.DEFAULT_REFRESH_TOKEN);
			WechatLogin.clearLoginState(activity);

			XGPushManager.unregisterPush(activity);

			startActivity(new Intent(activity, LoginActivity.class));
			finish();
		}
	}

    /**
     * Time of the last back press that didn't exit; it starts at 0, so the first press is always
     * far outside the window and only shows the toast.
     */
    private long lastBackPressTime;

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean stopPropagation = true;

		// 双击back键退出app
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			long current = System.currentTimeMillis();
			// E.g. presses at 10000 and 12500 ms are 2500 apart and exit; at 10000 and 14000 the
			// second only restarts the window.
			if (current - lastBackPressTime < 3000) {
				System.exit(0);
			} else {
				lastBackPressTime = current;
				Toast.makeText(this, "再次按下返回键退出", Toast.LENGTH_SHORT).show();
			}
		} else {
			// Only the back key is consumed here; other keys get the superclass result.
			stopPropagation = super.onKeyUp(keyCode, event);
		}

		return stopPropagation;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// -1 when the extra is missing, matching no case and keeping the current tab.
		int tab = intent.getIntExtra("tab", -1);
		switch (tab) {
			case 0:
				// performClick acts like a user tap, so the tab's own tap handling switches the
				// page.
				home_tab_index_button.performClick();
				break;

			case 1:
				home_tab_market_button.performClick();
				break;

			case 2:
				home_tab_discovery_button.performClick();
				break;

			case 3:
				home_tab_me_button.performClick();
				break;
		}
	}
}
