/*
 * A form for adding or editing one shop address. onCreate reads the SHOPLOCATION extra to pick Add
 * or Edit mode. It prefills from the user's profile and shop when the cached address list is
 * empty, and in Edit mode it then overwrites the fields with the stored values. The region arrives
 * through onActivityResult into location. OK validates the four inputs, copies name, address and
 * phone into location and sends it with AddSellerAdsTask or UpdateSellerAdsTask.
 */
package com.jalvadex.wxd.ui.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.location.AddSellerAdsTask;
import com.jalvadex.wxd.base.task.location.UpdateSellerAdsTask;
import com.jalvadex.wxd.base.task.location.model.ShopLocation;
import com.jalvadex.wxd.base.task.shop.model.Shop;
import com.jalvadex.wxd.base.task.user.model.UserInfo;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.location.LocationHelper;
import com.jalvadex.wxd.ui.location.model.RegionInfo;

import java.util.List;

public class ShopLocationEditActivity extends TopZActivity {

	@InjectView(R.id.shop_edit_info_container)
	LinearLayout shop_edit_info_container;
	@InjectView(R.id.shop_edit_name_textView)
	TextView shop_edit_name_textView;
	@InjectView(R.id.shop_edit_name_error)
	TextView shop_edit_name_error;
	@InjectView(R.id.shop_edit_name_editText)
	EditText shop_edit_name_editText;
	@InjectView(R.id.shop_edit_region_textView)
	TextView shop_edit_region_textView;
	@InjectView(R.id.shop_edit_region_error)
	TextView shop_edit_region_error;
	@InjectView(R.id.shop_edit_region_editText)
	TextView shop_edit_region_editText;
	@InjectView(R.id.shop_edit_address_textView)
	TextView shop_edit_address_textView;
	@InjectView(R.id.shop_edit_address_error)
	TextView shop_edit_address_error;
	@InjectView(R.id.shop_edit_address_editText)
	EditText shop_edit_address_editText;
	@InjectView(R.id.shop_edit_phone_textView)
	TextView shop_edit_phone_textView;
	@InjectView(R.id.shop_edit_phone_error)
	TextView shop_edit_phone_error;
	@InjectView(R.id.shop_edit_phone_editText)
	EditText shop_edit_phone_editText;
	@InjectView(R.id.shop__edit_address_gps_buttn)
	Button shop__edit_address_gps_buttn;
	@InjectView(R.id.ok_button)
	Button ok_button;

	/**
	 * The address being edited, or a fresh one in Add mode; validateAndFill and onActivityResult
	 * copy values into it before it is sent.
	 */
	ShopLocation location;
	/**
	 * Add when the intent had no SHOPLOCATION extra, Edit otherwise; it decides both the title
	 * wording and which task is used.
	 */
	private ShopEditMode mode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_location_edit);
		// Must come before bindFields, which reads the mode and location set here.
		loadLocationFromIntent();
		bindFields();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Chooses the edit or add title wording according to the mode set in onCreate.
		if (mode == ShopEditMode.Edit) {
			this.titleText.setText("编辑小店地址");
		} else {
			this.titleText.setText("新增小店地址");
		}
	}

	@OnClick(R.id.shop__edit_address_gps_buttn)
	void onGpsButtonClick() {
		LocationHelper locationHelper = new LocationHelper(activity);
		// Request level 0 is passed as is; the listener and the runnable both receive this same
		// helper instance.
		locationHelper.setRequestLevel(0);
		locationHelper
				.setLocationListener(new ShopLocateCallback(this, locationHelper));
		activity.runOnUiThread(new LocationResultRunnable(this, locationHelper));
	}

	// For the first location, prefill phone and name from the user's profile and shop.
	private void fillFromProfile() {
		
		// Reads the same per-user cache key that ShopLocationActivity writes.
		List<ShopLocation> locations = (List<ShopLocation>) ObjectFileStore.loadObject("ShopLocation" + AppPrefs.getUin());

		// Only when no address exists yet is the GPS button shown and the profile's mobile number
		// and shop name copied in.
		if (locations.size() == 0) {
			shop__edit_address_gps_buttn.setVisibility(View.VISIBLE);
			UserInfo userInfo = (UserInfo) UserInfo.getFromSDB("User" + AppPrefs.getUin());
			Shop shopInfo = (Shop) Shop.getFromSDB("Shop" + AppPrefs.getUin());
			shop_edit_phone_editText.setText(userInfo.getMobile());
			shop_edit_name_editText.setText(shopInfo.getShopname());
		}
	}

	private void bindFields() {
		if (this.mode == ShopEditMode.Edit) {
			// The region text is province, city and region joined with no separator, so names A, B
			// and C show as ABC; validation only needs it to be non-blank.
			this.shop_edit_name_editText.setText(this.location.getStorename());
			this.shop_edit_region_editText.setText(this.location.getProvince()
					+ this.location.getCity() + this.location.getRegion());
			shop_edit_address_editText
					.setText(this.location.getAddressinfo());
			this.shop_edit_phone_editText.setText(this.location.getTelphone());
		}
		// Attached in both modes, so the region row can always be tapped to pick a region.
		shop_edit_region_editText.setOnClickListener(new ShopLocationEditLocateClickListener(this));
	}

	@OnClick(R.id.ok_button)
	void onOkButtonClick() {
		// Nothing is sent unless all four fields pass; validateAndFill has already shown the toast
		// for the first blank one.
		if (validateAndFill()) {
			if (this.mode == ShopEditMode.Add) {
				// Province, city and region are sent as id|name pairs; for example, id 11 with
				// name X becomes 11|X.
				AddSellerAdsTask addSellerAdsTask = new AddSellerAdsTask(
						this.activity, this.location.getStorename(),
						this.location.getProvinceid() + "|"
								+ this.location.getProvince(),
						this.location.getCityid() + "|"
								+ this.location.getCity(), this.location
								.getRegionid() + "|" + this.location.getRegion(),
						this.location.getAddressinfo(),
						this.location.getTelphone());
				addSellerAdsTask.execute(new ShopLocationEditSelectCallback(this));

			} else if (this.mode == ShopEditMode.Edit) {
				// Sends the same fields as an add, plus the address id turned into a string to
				// name the entry being updated.
				UpdateSellerAdsTask updateSellerAdsTask = new UpdateSellerAdsTask(
						this.activity, this.location.getAddressId() + "",
						this.location.getStorename(),
						this.location.getProvinceid() + "|"
								+ this.location.getProvince(),
						this.location.getCityid() + "|"
								+ this.location.getCity(), this.location
								.getRegionid() + "|" + this.location.getRegion(),
						this.location.getAddressinfo(),
						this.location.getTelphone());
				updateSellerAdsTask
						.execute(new ShopLocationEditChangeCallback(this));

			}
		}
	}

	private boolean validateAndFill() {

		boolean ok = false;

		// The checks run in the order name, region, address, phone and stop at the first blank
		// field, so each tap shows at most one toast.
		if (this.isBlank(shop_edit_name_editText.getText().toString())) {
			showToast("小店名称不能为空，请填充后保存");
		} else if (this.isBlank(shop_edit_region_editText.getText().toString())) {
			showToast("地区信息不能为空，请填充后保存");
		} else if (this.isBlank(shop_edit_address_editText.getText().toString())) {
			showToast("小店地址不能为空，请填充后保存");
		} else if (this.isBlank(shop_edit_phone_editText.getText().toString())) {
			showToast("联系方式不能为空，请填充后保存");
		} else {
			// Region fields are not copied here; they come only from a region pick or from the
			// stored entry.
			this.location.setStorename(shop_edit_name_editText.getText()
					.toString());
			this.location.setAddressinfo(shop_edit_address_editText.getText()
					.toString());
			this.location.setTelphone(shop_edit_phone_editText.getText()
					.toString());
			ok = true;
		}

		return ok;
	}

	private boolean isBlank(String text) {
		// Only spaces are stripped, so three spaces count as blank but a tab or a line break
		// counts as filled.
		return text.replaceAll(" ", "").equals("");
	}

	private void loadLocationFromIntent() {
		Intent intent = this.getIntent();
		// A missing extra means Add mode with an empty ShopLocation; a serialized entry means Edit
		// mode.
		this.location = (ShopLocation) intent.getSerializableExtra("SHOPLOCATION");
		if (this.location == null) {
			this.mode = ShopEditMode.Add;
			this.location = new ShopLocation();
		} else {
			mode = ShopEditMode.Edit;
		}
		// Runs in both modes; in Edit mode, bindFields later replaces the name and phone set here.
		fillFromProfile();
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
		// Returns the edit wording in both modes; onPostCreate sets the visible title according to
		// the mode.
		return "编辑小店地址";
	}

	@Override
	public Object getMenuTitle() {
		return null;
	}

	@Override
	public void onMenuClick() {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// An OK result from any request is treated as a region pick. The RegionInfo under data
		// supplies the names and ids for region, city and province, and the region box shows its
		// province field.
		if (resultCode == Activity.RESULT_OK) {
			RegionInfo regionInfo = (RegionInfo) data.getSerializableExtra("data");
			this.location.setRegion(regionInfo.note);
			this.location.setRegionid(regionInfo.zipCode);
			this.location.setCity(regionInfo.phoneCode);
			this.location.setCityid(regionInfo.county);
			this.location.setProvince(regionInfo.spell);
			this.location.setProvinceid(regionInfo.city);
			shop_edit_region_editText.setText(regionInfo.province);
		}

	}

}
