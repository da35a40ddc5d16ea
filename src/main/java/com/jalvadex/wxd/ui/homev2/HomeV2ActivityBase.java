/*
 * Runs the sliding-menu home screen: a HomeV2SideMenuFragment sits behind, and the content area
 * switches among one fixed instance per fragment class held in fragmentMap. onCreate must fill
 * fragmentMap before initSlidingMenu, because that shows IndexMainV2Fragment, and must create
 * sideMenuFragment before the data loads refresh it. Navigation comes from the side menu, from a
 * "wxdurl" intent extra, or delayed through a Timer, and each path ends in showFragment. Each
 * onStart reloads menu, shop, message count and statistics, showing cached menu and shop data
 * first; the back key opens the menu or, pressed twice within 3 s while it is open, exits.
 */
package com.jalvadex.wxd.ui.homev2;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.jalvadex.base.io.log.D;
import com.jalvadex.base.util.DensityUtil;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.menuv3.MenuListTask;
import com.jalvadex.wxd.base.task.menu.model.DynamicMenuList;
import com.jalvadex.wxd.base.task.msg.MsgListTask;
import com.jalvadex.wxd.base.task.other.ContentLogReportTask;
import com.jalvadex.wxd.base.task.shop.GetShopInfoTask;
import com.jalvadex.wxd.base.task.shop.model.Shop;
import com.jalvadex.wxd.base.task.statistics.SummaryTask;
import com.jalvadex.wxd.base.task.statistics.model.IndexStatisticsPack;
import com.jalvadex.wxd.base.task.user.VersionTask;
import com.jalvadex.wxd.ui.base.SlidingMenuContentFragment;
import com.jalvadex.wxd.ui.common.WebTopZFragment;
import com.jalvadex.wxd.ui.deal.DealMainFragment;
import com.jalvadex.wxd.ui.homev3.HomeV3ActivityBase;
import com.jalvadex.wxd.ui.item.ItemMainFragment;
import com.jalvadex.wxd.ui.pay.PayMainFragment;
import com.jalvadex.wxd.ui.promote.PromoteMainFragment;
import com.jalvadex.wxd.ui.settings.SettingsMainFragmentVer2;
import com.jalvadex.wxd.ui.settings.update.UpdateCallback;
import com.jalvadex.wxd.ui.settings.update.UpdateProgressDialog;
import com.jalvadex.wxd.ui.shop.ShopMainFragment;
import com.jalvadex.wxd.ui.statistics.StatisticsMainFragment;
import com.tencent.stat.StatService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

public class HomeV2ActivityBase extends SlidingFragmentActivity implements
		SlidingMenu.OnOpenedListener, SlidingMenu.OnClosedListener, HomeFragmentListener,
		UpdateCallback {
	
	/**
	 * Static, so it is shared by all instances: set true in onStart and false only in onDestroy,
	 * so it stays true while the activity is stopped.
	 */
	public static boolean running = false;
	public SlidingMenu slidingMenu;
	protected FragmentManager fragmentManager;
	/**
	 * The fragment last shown by showFragment; it gets onHide when the menu opens and onShow when
	 * it closes.
	 */
	private SlidingMenuContentFragment currentFragment;
	
	public Shop shop;
	
	public DynamicMenuList menuList;
	
	public IndexStatisticsPack statisticsPack;
	
	@Override
	public void onOpened() {
		if ( currentFragment != null )
			currentFragment.onHide();
	}

	@Override
	public void onClosed() {
		if ( currentFragment != null )
			currentFragment.onShow();
	}
	
	/**
	 * One instance per class, made in initFragments; a lookup by any other class returns null.
	 */
	private HashMap<Class, SlidingMenuContentFragment> fragmentMap = new HashMap<Class, SlidingMenuContentFragment>();
	/**
	 * Fragments already added to the FragmentManager; showFragment checks it so it shows rather
	 * than adds a second time, since adding the same instance twice throws IllegalStateException.
	 */
	private ArrayList<Fragment> fragmentStack = new ArrayList<Fragment>();
	/**
	 * Most recently shown content fragment; onActivityResult forwards results to it.
	 */
	SlidingMenuContentFragment contentFragment;
	HomeV2SideMenuFragment sideMenuFragment;

	/**
	 * One Timer is created on first use and reused. The switch happens 300 ms later through
	 * DelayedInvokeTask, not on this call.
	 */
	private Timer timer;

	public void showFragmentDelayed(Class fragmentClass, Object...args) {
		// Opens the menu immediately, before the delayed switch runs.
		slidingMenu.showMenu(true);
		if (timer == null)
			timer = new Timer();
        // Each call schedules its own task, so two calls within 300 ms both run unless onDestroy
        // cancels the timer first.
        timer.schedule(new DelayedInvokeTask(this, fragmentClass, args), 300);
	}
	
	public void showFragment(Class fragmentClass, Object...args) {
		// Closes the menu in every case, even when the class is already showing.
		slidingMenu.showContent(true);
		// The transaction is skipped when the requested class is already current, but args still
		// reach it through onEvent below. Example: calling showFragment(ShopMainFragment.class)
		// twice hides nothing the second time and calls onEvent again.
		if (currentFragment == null
				|| !currentFragment.getClass().equals(fragmentClass))
			if (fragmentMap.containsKey(fragmentClass)) {
				FragmentTransaction ft = fragmentManager.beginTransaction();
				if (currentFragment != null)
					ft.hide(currentFragment);
				// On the first visit the instance is added into flFragmentContainer; on later
				// visits the hidden instance is only shown again, so each fragment keeps its state
				// across switches.
				if (fragmentStack.contains(fragmentMap.get(fragmentClass))) {
					contentFragment = fragmentMap.get(fragmentClass);
					ft.show(contentFragment);
				} else {
					contentFragment = fragmentMap.get(fragmentClass);
					ft.add(R.id.flFragmentContainer, contentFragment);
					fragmentStack.add(contentFragment);
				}
				ft.commit();
			}
		// commit() is asynchronous, so on a first visit onEvent can run before the fragment has
		// created its view.
		contentFragment.onEvent(args);
		currentFragment = contentFragment;
		// In SlidingMenu, touch mode 0 is margin-only and 1 is full-screen, so over
		// WebTopZFragment the menu opens only by dragging from the edge.
		if (currentFragment instanceof WebTopZFragment){
			slidingMenu.setTouchModeAbove(0);
		}else{
			slidingMenu.setTouchModeAbove(1);
		}
	}
	
	/**
	 * Unchecked cast to the caller's type: a wrong T fails only where the result is used, and an
	 * unregistered class yields null.
	 */
	public <T> T getFragment(Class fragmentClass) {
		return (T) fragmentMap.get(fragmentClass);
	}

	@Override
	public void onMenuStateChanged(boolean opened) {
		// Re-enables whichever side menu entry is marked as selected.
		sideMenuFragment.resetSelection();
	}
	
	/**
	 * 处理URL跳转
	 * @param wxdurl
	 */
	public void handleWxdUrl(String wxdurl) {
	    if ( wxdurl != null ){
	    	wxdurl = wxdurl.toLowerCase();
	    	
	    	if ("wxd://jump/main/home".equals(wxdurl))
	    		showFragmentDelayed(IndexMainV2Fragment.class);
	    	else if ("wxd://jump/main/shop".equals(wxdurl))
	    		showFragmentDelayed(ShopMainFragment.class);
	    	else if ("wxd://jump/main/item".equals(wxdurl))
	    		showFragmentDelayed(ItemMainFragment.class);
	    	else if ("wxd://jump/main/deal".equals(wxdurl))
	    		showFragmentDelayed(DealMainFragment.class);
	    	else if ("wxd://jump/main/pay".equals(wxdurl))
	    		showFragmentDelayed(PayMainFragment.class);
	    	else if ("wxd://jump/main/promote".equals(wxdurl))
	    		showFragmentDelayed(PromoteMainFragment.class);
	    	else if ("wxd://jump/main/statistics".equals(wxdurl))
	    		showFragmentDelayed(StatisticsMainFragment.class);
	    	else if ("wxd://jump/main/setting".equals(wxdurl))
	    		showFragmentDelayed(SettingsMainFragmentVer2.class);
	    	else {
	    		D.t(this, "参数异常，请检查更新");
	    	}
	    }
	}

	private void loadHomeTask() {
		new ContentLogReportTask(this, "HomeActivity")
				.executeWithListener(new HomeOtherTaskCallback(this));

	}

	private void loadAllData() {
		//加载数据
		 loadMenuData();
		 loadShopData();
		 loadMessageCount();
		 loadStatistics();
	}
	
	private void loadMessageCount() {
		new MsgListTask(this, 3, false).setShowProgress(false).executeWithListener(new HomeMsgTaskCallback(this));
	}
	
	private void loadStatistics() {
		new SummaryTask(this).executeWithListener(new HomeStatisticsCallback(this));
	}
	
	private void loadMenuData() {
		// The cache key is per user uin, so one account's cached menu is not shown to another; a
		// cached list is shown at once, and the fresh MenuListTask result is handled by
		// HomeMenuCallback.
		menuList = (DynamicMenuList) DynamicMenuList
				.getFromSDB("MenuCache" + AppPrefs.getUin());
		if (menuList != null) {
			refreshMenu();
		}
		new MenuListTask(this)
				.executeWithListener(new HomeMenuCallback(this));
	}

	private void loadShopData() {
		// Same cache-then-network pattern as loadMenuData, keyed by "Shop" plus the uin.
		shop = (Shop) Shop.getFromSDB("Shop" + AppPrefs.getUin());
		if (shop != null) {
			refreshShop();
		}
		new GetShopInfoTask(this)
				.executeWithListener(new HomeShopCallback(this));
	}
	
    public void refreshMenu() {
		// Needs sideMenuFragment from initSlidingMenu and the IndexMainV2Fragment in fragmentMap,
		// so it must not run before onCreate's setup.
		sideMenuFragment.refreshMenu();
    	((IndexMainV2Fragment)fragmentMap.get(IndexMainV2Fragment.class)).refreshViews();
    }

    public void refreshShop() {
		sideMenuFragment.loadShopLogo(shop);
	}
	
	public void refreshIndexFragment() {
		((IndexMainV2Fragment)fragmentMap.get(IndexMainV2Fragment.class)).showStatistics(statisticsPack);
	}

	private UpdateProgressDialog settingsDialog;

	private long lastBackPressTime;

	@Override
	public void onSuccess() {
		if ( settingsDialog != null ) {
		}
	};

	// Sets the dialog's private "mShowing" flag through reflection
	void setDialogShowing(DialogInterface dialog, boolean mShowing) {
		// Looks only one class above the dialog's runtime class; if mShowing is declared anywhere
		// else, the NoSuchFieldException is printed and the dialog is left unchanged.
		Field field;
		try {
			field = dialog.getClass().getSuperclass()
					.getDeclaredField("mShowing");
			field.setAccessible(true);
			field.set(dialog, mShowing);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onCancelled() {
		if ( settingsDialog != null ) {
		}
	}

	@Override
	public void onFailure() {
		if ( settingsDialog != null ){
		}
	}

	/**
	 * The v1 home's names for setDialogShowing and showSettingsDialog, used by its update dialog.
	 */
	public void ok(DialogInterface dialog, boolean mShowing) {
		setDialogShowing(dialog, mShowing);
	}

	public void startDownload(String URLstr, boolean force) {
		showSettingsDialog(URLstr, force);
	}

	void showSettingsDialog(String URLstr, boolean force) {
		// Each call builds a new UpdateProgressDialog and drops the reference to any earlier one;
		// this activity is passed as its UpdateCallback, so onSuccess, onCancelled and onFailure
		// are called here.
		settingsDialog = new UpdateProgressDialog(this, force, this);
		settingsDialog.startDownload(URLstr);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the last shown content fragment gets the result, not the others in fragmentMap.
		if ( contentFragment != null )
			contentFragment.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Hands over to the V3 home screen and finishes this one
		startActivity(new Intent(this, HomeV3ActivityBase.class));
		// finish() does not stop this method, so the setup below still runs; after an onCreate
		// that called finish(), Android goes on to onDestroy without calling onStart or onResume.
		finish();
		
		super.onCreate(savedInstanceState);
		// Set once and then reused.
		if (fragmentManager == null)
			fragmentManager = getSupportFragmentManager();
		
		// Must come before initSlidingMenu, whose showFragment(IndexMainV2Fragment.class) looks
		// that instance up in fragmentMap.
		initFragments();
		initSlidingMenu();
		loadAppVersion();

		// Sends the launch intent's wxdurl extra through the same handler as later intents.
		onNewIntent(getIntent());

		loadHomeTask();
	}

	@Override
    protected void onDestroy() {
        running = false;
        // Cancelling drops any pending delayed switch, so none fires after the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
	
	boolean backKeyPressed = false;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Any key-down sets the flag, and onKeyUp acts on back only when the flag is set, so a
		// back release with no matching press is consumed and does nothing.
		backKeyPressed = true;
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event){
		
		boolean value = true;
		// Back always returns true and never reaches super. With the menu closed, a release opens
		// it; with the menu open, two releases within 3000 ms exit. Example: lastBackPressTime
		// starts at 0, so the first release shows the toast and stores, say, 10000; a release at
		// 12500 (2500 ms later) exits, while one at 13500 shows the toast again.
		if (keyCode == KeyEvent.KEYCODE_BACK){
			if (backKeyPressed){
				if (slidingMenu.isMenuShowing()){
				long currentTime = System.currentTimeMillis();
					if (currentTime - lastBackPressTime < 3000){
						System.exit(0);
					}else{
						lastBackPressTime = currentTime;
						Toast.makeText(this, "再次按下返回键退出", Toast.LENGTH_SHORT).show();
					}
				}else{
					slidingMenu.toggle();
				}
			}
		}else{
			// Any other key clears the flag and gets default handling.
			backKeyPressed = false;
			value = super.onKeyUp(keyCode, event);
		}
		return value;
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		String wxdurl = intent.getStringExtra("wxdurl");
		handleWxdUrl( wxdurl );
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
    }
	
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}
	
	/**
	 * Like onRestoreInstanceState, the body is empty and super is not called, so the framework
	 * neither saves nor restores view or fragment state here.
	 */
	@Override 
	protected void onSaveInstanceState(Bundle outState) {
    }
	
	@Override
	protected void onStart() {
		// Every start reloads all data, so coming back to the screen refreshes it.
		running = true;
		super.onStart();
		loadAllData();
	}
	
	void initSlidingMenu() {
		slidingMenu = getSlidingMenu();
		// Mode 0 is SlidingMenu's left-side menu; fade degree and behind scroll scale of 0 keep
		// the menu unshaded and still while it is revealed.
		slidingMenu.setMode(0);
		slidingMenu.setOnOpenedListener(this);
		slidingMenu.setOnClosedListener(this);
		slidingMenu.setShadowWidthRes(R.dimen.slidingmenu_shadow_width);
		slidingMenu.setShadowDrawable(R.drawable.slidingmenu_shadow);
		slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		slidingMenu.setFadeDegree(0.f);
		slidingMenu.setBehindScrollScale(0f);
	    slidingMenu.setTouchModeAbove(1);
		
		// The behind layout must exist before the transaction adds the side menu fragment into its
		// flHomeSideMenuContainer.
		setBehindContentView(R.layout.sildeslidingmenu_frame);
		FragmentTransaction ft = fragmentManager.beginTransaction();
		sideMenuFragment = new HomeV2SideMenuFragment();
		ft.add(R.id.flHomeSideMenuContainer, sideMenuFragment);
		
		ft.commit();
		setContentView(R.layout.sidehomev2);
		((FrameLayout) findViewById(R.id.flFragmentContainer)).removeAllViews();
		showFragment(IndexMainV2Fragment.class);
	}
	void initFragments() {
		// Clearing first lets a repeated call replace every instance, and each class maps to
		// exactly one instance.
		fragmentMap.clear();
		fragmentMap.put(IndexMainV2Fragment.class, new IndexMainV2Fragment());
		fragmentMap.put(ShopMainFragment.class, new ShopMainFragment());
		fragmentMap.put(ItemMainFragment.class, new ItemMainFragment());
		fragmentMap.put(DealMainFragment.class, new DealMainFragment());
		fragmentMap.put(PayMainFragment.class, new PayMainFragment());
		fragmentMap.put(PromoteMainFragment.class, new PromoteMainFragment());
		fragmentMap.put(StatisticsMainFragment.class,
				new StatisticsMainFragment());
		fragmentMap.put(SettingsMainFragmentVer2.class,
				new SettingsMainFragmentVer2());
		fragmentMap.put(WebTopZFragment.class,
				new WebTopZFragment());
		
	}
	
	void loadAppVersion(){
		// Used if getVersionName throws; the exception is swallowed and the version check still
		// runs with "0.0.1".
		String versionname = "0.0.1";
		try {
			versionname = DensityUtil.getVersionName(this);
		} catch (Exception e) {
		}
		new VersionTask(this, versionname).executeWithListener(new VersionCheckCallback(this, versionname));
	}

	public SlidingMenuContentFragment getCurrentFragment() {
		return currentFragment;
	}
}
