/*
 * Runs the side menu of HomeV2ActivityBase: on ACTION_DOWN, each fixed entry's touch handler asks
 * the host to show a content fragment; the handler then clears the dynamic menu's selection and
 * marks the touched entry. A view is marked as selected by disabling it, and selectedViews holds
 * the one currently disabled, so marking a new entry first re-enables the old one. The host pushes
 * data in through refreshMenu, loadShopLogo and setMsgMarkerVisible, and calls resetSelection from
 * onMenuStateChanged.
 */
package com.jalvadex.wxd.ui.homev2;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalvadex.base.ui.base.BaseFragment;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.menu.model.DynamicMenuList;
import com.jalvadex.wxd.base.task.shop.model.Shop;
import com.jalvadex.wxd.ui.common.WebTopZFragment;
import com.jalvadex.wxd.ui.homev2.widget.menu.MenuPairsPanel;
import com.jalvadex.wxd.ui.settings.SettingsMainFragmentVer2;
import com.jalvadex.wxd.ui.shop.ShopMainFragment;

public class HomeV2SideMenuFragment extends BaseFragment {

	@InjectView(R.id.btnMsg)
	Button sidemenu_msg_button;
	@InjectView(R.id.btnUserInfo)
	Button sidemenu_userinfo_button;
	@InjectView(R.id.rlHomeIndex)
	RelativeLayout sidemenu_menu_index_button;
	@InjectView(R.id.ivHomeViewShop)
	ImageView sidemenu_viewshop_imageView;
	@InjectView(R.id.ivHomeMsgRedMarker)
	ImageView sidemenu_msg_red_marker_imageView;
	@InjectView(R.id.svHomeMenu)
	ScrollView sidemenu_menu_container;
	@InjectView(R.id.btnHomeSettings)
	Button sidemenu_menu_settings_button;
	@InjectView(R.id.btnHomeHelp)
	Button sidemenu_menu_help_button;

	private View rootView;
	MenuPairsPanel menuAdapter;

	DynamicMenuList menuList;
	/**
	 * A single slot for the selected view; it stays null until onResume or a touch fills it.
	 */
	private View[] selectedViews = new View[1];
	private boolean firstResume;

	Handler handler3 = new SideMenuHandler(this);


	private void highlightSelected(View view, MotionEvent event ) {
		// Only ACTION_DOWN changes the selection; move and up events leave it as it is.
		if ( event.getAction() == MotionEvent.ACTION_DOWN ){
			if ( selectedViews[0] != null )
				selectedViews[0].setEnabled(true);
			view.setEnabled(false);
			selectedViews[0] = view;
		}
	}

	@OnClick(R.id.btnMsg)
	void onMsgClick() {
	}

	/**
	 * Re-enables the selected view without clearing the slot, so highlightSelected still
	 * re-enables it before marking the next one.
	 */
	public void resetSelection() {
		if ( selectedViews[0] != null )
			selectedViews[0].setEnabled(true);
	}

	void openSettings() {
		showFragment(SettingsMainFragmentVer2.class);
	}

	public void refreshMenu() {
		// Reads the host's current list, so the host must have set menuList; the panel is built
		// once and reused on later refreshes.
		menuList = ((HomeV2ActivityBase) activity).menuList;
		if (menuAdapter == null) {
			menuAdapter = new MenuPairsPanel(activity,
					handler3);
		}
		// A ScrollView accepts only one direct child, so the old menu view is removed before the
		// rebuilt one is added.
		sidemenu_menu_container.removeAllViews();
		sidemenu_menu_container.addView(menuAdapter.buildView(menuList
				.getLeftmenu()));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Reset on each view creation, so the first onResume() after it marks the index entry as
		// selected.
		firstResume = true;
		rootView = inflater.inflate(R.layout.homesideslding_menu_frame, container, false);
		
		return rootView;
	}
	
	void openShop() {
		showFragment(ShopMainFragment.class);
	}

	public void loadShopLogo(Shop shop) {
		// The logo is cached in memory and on disk, so later calls with the same URL can be served
		// from cache; each call replaces the click listener with one for this shop.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true).build();
		ImageLoader.getInstance().displayImage(shop.getLogourl(),
				sidemenu_viewshop_imageView, options, new ShopImageLoadListener(this));
		sidemenu_viewshop_imageView.setOnClickListener(new ShopClickListener(this, shop));
	}
	
	void showFragment(Class fragmentClass, Object...args){
		// Does nothing if the host is any other activity.
		FragmentActivity hostActivity = getActivity();
		if (hostActivity instanceof HomeV2ActivityBase) {
			((HomeV2ActivityBase) hostActivity).showFragment(fragmentClass, args);
		}
	}

	@OnTouch(R.id.btnUserInfo)
	boolean onUserInfoTouch(View view, MotionEvent event) { 
		// The handlers return true to consume every event of the touch. menuAdapter is created in
		// refreshMenu, so these handlers rely on the menu having been built, and resetSelection
		// runs on every event, not only on down.
		if ( event.getAction() == MotionEvent.ACTION_DOWN )
			openShop();
		menuAdapter.resetSelection();
		highlightSelected(view, event);
		return true;
	}
	
	@OnTouch(R.id.btnHomeSettings)
	boolean onSettingsTouch(View view, MotionEvent event) { 
		if ( event.getAction() == MotionEvent.ACTION_DOWN )
			openSettings();
		menuAdapter.resetSelection();
		highlightSelected(view, event);
		return true;
	}
	
	@OnTouch(R.id.rlHomeIndex)
	boolean onIndexTouch(View view, MotionEvent event) { 
		if ( event.getAction() == MotionEvent.ACTION_DOWN )
			showFragment(IndexMainV2Fragment.class);
		menuAdapter.resetSelection();
		highlightSelected(view, event);
		return true;
	}
	
	@OnTouch(R.id.btnHomeHelp)
	boolean onHelpTouch(View view, MotionEvent event) { 
		if ( event.getAction() == MotionEvent.ACTION_DOWN )
			((HomeV2ActivityBase) activity).showFragment(WebTopZFragment.class,"新手帮助",activity.getString(R.string.config_side_help_url) + "/manual/index.html",false,false,null);
		menuAdapter.resetSelection();
		highlightSelected(view, event);
		return true;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	public void setMsgMarkerVisible(boolean cont){
		if (cont) {
			sidemenu_msg_red_marker_imageView.setVisibility(View.VISIBLE);
		} else {
			sidemenu_msg_red_marker_imageView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Later resumes only re-enable the stored view, and selectedViews[0] still points at it.
		if ( firstResume ) {
			firstResume = false;
			sidemenu_menu_index_button.setEnabled(false);
			selectedViews[0] = sidemenu_menu_index_button;
		} else {
			resetSelection();
		}
	}

}
