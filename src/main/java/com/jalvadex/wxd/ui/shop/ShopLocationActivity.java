/*
 * Lists the user's shop addresses. The list is read from a per-user file cache or handed to
 * GetAllSellerAdsTask when nothing is cached; the first entry is drawn in the main container, the
 * rest below it, and an empty page is shown when there are none. Adding and editing happen in
 * ShopLocationEditActivity, started with request codes 1102 and 1103. onActivityResult merges the
 * returned ShopLocation into the shared locations list, rewrites the cache and redraws. Deletions
 * arrive through callBack, the DeleteCallBack hook, and take the same save-and-redraw path.
 */
package com.jalvadex.wxd.ui.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.location.GetAllSellerAdsTask;
import com.jalvadex.wxd.base.task.location.model.ShopLocation;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.shop.widget.LocationBuilder;
import com.jalvadex.wxd.ui.shop.widget.LocationBuilder.DeleteCallBack;

import java.util.ArrayList;
import java.util.List;

public class ShopLocationActivity extends TopZActivity implements
		DeleteCallBack {

	@InjectView(R.id.shop_location_main_textview)
	TextView shop_location_main_textview;
	@InjectView(R.id.shop_location_main_container)
	LinearLayout shop_location_main_container;
	@InjectView(R.id.shop_location_other_textview)
	TextView shop_location_other_textview;
	@InjectView(R.id.shop_location_other_container)
	LinearLayout shop_location_other_container;
	@InjectView(R.id.shop_location_add_button)
	Button shop_location_add_button;
	/**
	 * Holds the list that is drawn on screen; it is null when no cached list was found, and every
	 * change made here is written back to the cache.
	 */
	List<ShopLocation> locations;

	@InjectView(R.id.page_empty)
	LinearLayout page_empty;

	@InjectView(R.id.page_add_but)
	Button page_add_but;

	/**
	 * Read from the launching intent; when true, the next refresh sends the user straight to the
	 * editor, once.
	 */
	private boolean fromTips = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_location);
		fromTips = getIntent().getBooleanExtra("fromTips", false);
		// Clearing the extra means later reads of this intent no longer see the flag.
		getIntent().putExtra("fromTips", false);
		loadLocations();
	}

	private void showEmptyView(boolean isShow) {
		if (isShow) {
			page_empty.setVisibility(View.VISIBLE);
		} else {
			page_empty.setVisibility(View.GONE);
		}
	}

	// Uses the locations cached for the current user, or fetches them from the server.
	private void loadLocations() {
		// The cache key joins a fixed prefix with the user's uin, so each user has a separate
		// list.
		locations = (List<ShopLocation>) ObjectFileStore
				.loadObject("ShopLocation" + AppPrefs.getUin());
		// With no cached list, loading goes to GetAllSellerAdsTask and locations stays null, so
		// nothing is drawn on this path.
		if (locations == null) {
			GetAllSellerAdsTask getAllSellerAdsTask = new GetAllSellerAdsTask(
					activity);
			getAllSellerAdsTask.execute(new ShopLocationLoadTask(this));
		} else {
			refreshLocationViews();
		}

	}

	@OnClick(R.id.page_add_but)
	void onPageAddClick() {
		onShopLocationAddClick();
	}
	
	@OnClick(R.id.shop_location_add_button)
	void onShopLocationAddClick() {
		Intent intent = new Intent(this, ShopLocationEditActivity.class);
		startActivityForResult(intent, 1102);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancel while the list is empty still redraws, which shows the empty page; a cancel
		// while the list has entries changes nothing.
		if (resultCode == Activity.RESULT_CANCELED
				&& locations.size() == 0) {
			refreshLocationViews();
		} else if (resultCode == Activity.RESULT_OK
				&& requestCode == 1102) {
			ShopLocation newlocation = (ShopLocation) data
					.getSerializableExtra("SHOPLOCATION");
			// The new entry is appended, so it becomes the main entry only when the list was
			// empty.
			locations.add(newlocation);
			// The cache receives a copy in a new ArrayList, not the list object itself.
			ObjectFileStore.saveObject(
					"ShopLocation" + AppPrefs.getUin(),
					new ArrayList<ShopLocation>(locations));
			refreshLocationViews();
		}

		// Not chained to the checks above: an OK result for 1103 skips both earlier branches
		// because its request code is not 1102.
		if (resultCode == Activity.RESULT_OK
				&& requestCode == 1103) {
			ShopLocation newlocation = (ShopLocation) data
					.getSerializableExtra("SHOPLOCATION");
			String oldLocationId = data.getStringExtra("OLD_ADDRESS_ID");
			// Replaces the first entry whose address id equals OLD_ADDRESS_ID; if none matches,
			// nothing is saved or redrawn. Example: with ids a, b, c and OLD_ADDRESS_ID b, the new
			// entry goes to index 1.
			for (int i = 0; i < locations.size(); i++) {
				if (locations.get(i).getAddressId().equals(oldLocationId)) {
					locations.set(i, newlocation);
					ObjectFileStore.saveObject(
							"ShopLocation" + AppPrefs.getUin(),
							new ArrayList<ShopLocation>(locations));
					refreshLocationViews();
					return;
				}
			}
		}
	}

	final void refreshLocationViews() {
		// Coming from a tip: open the editor for the first location, or the add screen if there is none.
		if (fromTips) {
			// Cleared first, so later refreshes, including the one after the editor returns, do
			// not reopen the editor.
			fromTips = false;
			if (locations != null && locations.size() > 0) {
				Intent intent = new Intent(activity, ShopLocationEditActivity.class);
				intent.putExtra("SHOPLOCATION", locations.get(0));
				// Request code 1103 makes onActivityResult treat the result as an edit of this
				// entry.
				startActivityForResult(intent, 1103);
			} else {
				onShopLocationAddClick();
			}
		}

		// A null list draws nothing, although the tip redirect above has already run.
		if (locations != null) {
			if (locations.size() == 0) {
				// Only the empty page changes here; the list views keep their previous visibility.
				showEmptyView(true);
			} else {
				showEmptyView(false);
				// Both containers are emptied before rebuilding, so repeated refreshes do not
				// stack duplicate rows.
				shop_location_other_container.removeAllViews();
				shop_location_main_container.removeAllViews();

				@SuppressWarnings("static-access")
				LocationBuilder locationBuilder = new LocationBuilder(
						activity, locations.get(0));

				shop_location_main_container.addView(locationBuilder.getView());
				shop_location_main_textview.setVisibility(View.VISIBLE);
				shop_location_main_container.setVisibility(View.VISIBLE);
				shop_location_add_button.setVisibility(View.VISIBLE);

				// Example: three locations put index 0 in the main container and indexes 1 and 2
				// in the other container; with one location, the other section is hidden.
				if (locations.size() == 1) {
					shop_location_other_textview.setVisibility(View.GONE);
					shop_location_other_container.setVisibility(View.GONE);
				} else {
					shop_location_other_textview.setVisibility(View.VISIBLE);
					shop_location_other_container.setVisibility(View.VISIBLE);
					for (int i = 1; i < locations.size(); ++i) {

						@SuppressWarnings("static-access")
						LocationBuilder builder = new LocationBuilder(
								activity, locations.get(i));
						shop_location_other_container.addView(builder
								.getView());
					}
				}
			}
		}
	}

	@Override
	public void callBack(ShopLocation location) {
		// Removal matches by equals on ShopLocation; the shorter list is then cached and redrawn.
		// Removing the first entry promotes the next one to the main slot.
		locations.remove(location);
		ObjectFileStore.saveObject(
				"ShopLocation" + AppPrefs.getUin(),
				new ArrayList<ShopLocation>(locations));
		refreshLocationViews();
	}

	@Override
	public boolean isMenuVisible() {
		return true;
	}

	@Override
	public boolean isTitleBarVisible() {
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
		return "设置小店地址";
	}

	@Override
	public Object getMenuTitle() {
		return null;
	}

	@Override
	public void onMenuClick() {
	}
}
