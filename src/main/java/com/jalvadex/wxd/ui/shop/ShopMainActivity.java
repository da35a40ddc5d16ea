/*
 * Runs the shop management screen: each resume calls refreshViews, which reads the Shop and
 * UserInfo cached under keys built from the user's uin and rebuilds the rows of the three injected
 * containers only when those objects differ from the copies it holds. The location and template
 * rows are filled either from local caches or by background tasks that receive callback objects
 * built with this activity. With no cached shop, the only step is a shop fetch. The class also
 * drives logo picking and upload through PhotoCallback, a QR-code dialog for the shop URL, and a
 * menu action that opens the shop page.
 */
package com.jalvadex.wxd.ui.shop;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.base.ui.photo.PhotoCallback;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.location.GetAllSellerAdsTask;
import com.jalvadex.wxd.base.task.location.model.ShopLocation;
import com.jalvadex.wxd.base.task.shop.GetShopInfoTask;
import com.jalvadex.wxd.base.task.shop.GetShopTemplateTask;
import com.jalvadex.wxd.base.task.shop.ShopPhotoUploadTask;
import com.jalvadex.wxd.base.task.shop.model.Shop;
import com.jalvadex.wxd.base.task.shop.model.ShopTemplate;
import com.jalvadex.wxd.base.task.shop.model.Template;
import com.jalvadex.wxd.base.task.user.model.UserInfo;
import com.jalvadex.wxd.ui.base.FormValidator;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.collection.qrcode.QrCodeHelper;
import com.jalvadex.wxd.ui.common.WebTopZActivity;
import com.jalvadex.wxd.ui.common.itemaction.ItemState;
import com.jalvadex.wxd.ui.common.itemaction.ItemStatus;
import com.jalvadex.wxd.ui.homev3.widget.ItemStyle;
import com.jalvadex.wxd.ui.homev3.widget.StatusItemView;
import com.jalvadex.wxd.ui.photopicker.PhotoPickerActivity;
import com.jalvadex.wxd.ui.photopicker.crop.CropUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import oicq.wlogin_sdk.tools.MD5;

public class ShopMainActivity extends TopZActivity implements
		PhotoCallback {

	@InjectView(R.id.shop_edit_container)
	LinearLayout shop_edit_container;
	@InjectView(R.id.shop_user_info_container)
	LinearLayout shop_user_info_container;
	@InjectView(R.id.shop_share_container)
	LinearLayout shop_share_container;
	
	// Cached locations and templates are only reused after the first refresh
	private static boolean firstLoad = true;
	/**
	 * startPhotoPicker and startCapture dismiss it, so it must be assigned before either is
	 * called.
	 */
	AlertDialog dialog;

	/**
	 * Computed once at class load: the external storage path when media is mounted, otherwise a
	 * fixed fallback path.
	 */
	private static final String externalStorageDir = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)?Environment.getExternalStorageDirectory().getAbsolutePath():"/mnt/sdcard"; 
    private static final String appDir = externalStorageDir+"/ppxiaodian";
	
	/**
	 * Side output of formatValue: each call sets it and callers read it right afterwards, so
	 * another formatValue call in between would change the style used.
	 */
	ItemStyle textStyle = null;

	Button primaryButton;
	Button secondaryButton;

	private StatusItemView shopNameItem;
	private StatusItemView shopLogoItem;
	private StatusItemView shopSignItem;
	private StatusItemView shopIntroItem;
	private StatusItemView shopTemplateItem;
	private StatusItemView locationItem;
	private StatusItemView wechatItem;
	private StatusItemView qqItem;
	private StatusItemView phoneItem;
	private StatusItemView shareSettingItem;
	private StatusItemView qrCodeItem;

	/**
	 * Last shop applied to the views; refreshViews compares it with the cache to decide whether to
	 * rebuild rows.
	 */
	Shop shop;
	private ShopTemplate shopTemplate;
	/**
	 * Last location list applied to the location row, as opposed to the list read from the file
	 * cache.
	 */
	List<ShopLocation> shopLocations;
	private UserInfo userInfo;

	/**
	 * Writes the bitmap as a JPEG at quality 90 under appDir, in a file named from the MD5 of the
	 * shop URL, so one shop always overwrites the same file; shop must be set, and the Uri is
	 * returned even when writing fails because IOException is only printed.
	 */
	Uri saveBitmap(Bitmap bitmap) {
		File file = new File(appDir);
		if (!file.exists()) {
			file.mkdirs();
		}
		final String fileName = "ppxiaodian" + MD5.toMD5(shop.getShopurl()) + ".jpg";
		Uri originaLUri = Uri.fromFile(new File(appDir, fileName));
		if (null != originaLUri) {
			OutputStream outputStream = null;
			try {
				outputStream = getContentResolver().openOutputStream(
						originaLUri);
				if (outputStream != null) {
					bitmap.compress(Bitmap.CompressFormat.JPEG, 90,
							outputStream);
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
                // Runs on both the success and the failure path.
                CropUtils.closeQuietly(outputStream);
			}
		}
		return originaLUri;
	}

	/**
	 * Maps 0 or empty to a fixed label with GRAY style and anything else to its text with BLACK;
	 * e.g. Integer 0 becomes "0", then "", then the label in GRAY, while null becomes the text
	 * "null" in BLACK.
	 */
	private String formatValue(Object value) {
		String valueStr = String.valueOf(value);
		if (valueStr.equals("0")) {
			valueStr = "";
		}
		if (valueStr.equals("")) {
			textStyle = ItemStyle.GRAY;
			valueStr = "\u672a\u8bbe\u7f6e";
		} else {
			textStyle = ItemStyle.BLACK;
		}
		return valueStr;
	}

	final void refreshViews() {
        // Resets the style before any formatValue call in this pass.
        textStyle = ItemStyle.BLACK;
        // Each account has its own cache entry because the key includes the uin.
        Shop shop = ((Shop)Shop.getFromSDB("Shop" + AppPrefs.getUin()));
		if (shop == null) {
            // Nothing else is built in this pass; the fetch result goes to the callback.
            loadShop();
		} else {
            UserInfo userInfo = ((UserInfo)UserInfo.getFromSDB("User" + AppPrefs.getUin()));
			// An unchanged cache keeps the existing rows; they are recreated only when no shop is
			// held or the cached one is not equal.
			if (null == this.shop || !this.shop.equals(shop)) {
				this.shop = shop;
				// Clearing the held template makes the template block below reapply the name to
				// the new template row, which starts with empty content.
				shopTemplate = null;
				shopNameItem = new StatusItemView(activity, "\u5e97\u94fa\u540d\u79f0",
						this.shop.getShopname(), ItemStyle.BLACK,
						new ShopMainNameClickListener(this));
				shopLogoItem = new StatusItemView(activity, "\u5e97\u94fa\u56fe\u6807",
						this.shop.getShopname(), ItemStyle.IMAGE, this.shop.getLogourl(),
						R.drawable.bg_default, new ShopMainPhotoPickClickListener(this));
				shopSignItem = new StatusItemView(activity, "\u5e97\u94fa\u62db\u724c", "",
						ItemStyle.IMAGE_NORMAL, this.shop.getSigns(), R.drawable.shop_sign_bg,
						new ShopMainSignClickListener(this));
				// Java evaluates arguments left to right, so formatValue runs before textStyle is
				// read and the style matches the notice text.
				shopIntroItem = new StatusItemView(activity, "\u5e97\u94fa\u7b80\u4ecb",
						formatValue(this.shop.getNotice()), textStyle,
						new ShopMainNoticeClickListener(this));
				shopTemplateItem = new StatusItemView(activity, "\u5e97\u94fa\u6a21\u677f",
						"", ItemStyle.BLACK,
						new ShopMainTemplateClickListener(this));

				// Clearing before adding keeps repeated refreshes from stacking duplicate rows.
				shop_edit_container.removeAllViews();
				shop_edit_container.addView(shopNameItem.getView());
				shop_edit_container.addView(shopLogoItem.getView());
				shop_edit_container.addView(shopSignItem.getView());
				shop_edit_container.addView(shopIntroItem.getView());
				shop_edit_container.addView(shopTemplateItem.getView());
			}

			if (null == this.userInfo || !this.userInfo.equals(userInfo)) {
				this.userInfo = userInfo;
                // The first load knows the locations before any row exists: create the row first.
                if (null == locationItem) {
                    locationItem = new StatusItemView(activity, "\u5c0f\u5e97\u4f4d\u7f6e", "",
                            ItemStyle.BLACK, new ShopMainLocationClickListener(this));
                }
                // Uses the list applied by an earlier refresh: 0 entries give the unset label in
                // GRAY, 1 gives province, city, region and address joined, and 3 gives "3"
                // followed by a fixed suffix.
                if (null != shopLocations) {
                    if (shopLocations.size() == 0) {
                        locationItem.setContent(formatValue(""), textStyle);
                    } else if (shopLocations.size() == 1) {
                        ShopLocation loc = shopLocations.get(0);
                        locationItem.setContent(loc.getProvince()
                                + loc.getCity() + loc.getRegion()
                                + loc.getAddressinfo(), ItemStyle.BLACK);
                    } else {
                        locationItem.setContent(shopLocations.size() + "\u4e2a\u5c0f\u5e97", ItemStyle.BLACK);
                    }
                } else {
                    // With no list applied yet, a fresh row with empty content replaces any
                    // existing one.
                    locationItem = new StatusItemView(activity, "\u5c0f\u5e97\u4f4d\u7f6e", "",
                            ItemStyle.BLACK, new ShopMainLocationClickListener(this));
                }
				// Expects the cached user entry, and its wxinfo, to be present whenever this block
				// runs.
				wechatItem = new StatusItemView(activity, "\u5ba2\u670d\u5fae\u4fe1",
						formatValue(this.userInfo.getWxinfo().getWxnum()), textStyle,
						new ShopMainMicroMsgClickListener(this));
				qqItem = new StatusItemView(activity, "\u5ba2\u670dQQ",
						formatValue(this.userInfo.getClientuin()), textStyle,
						new ShopMainUinEditClick(this));
				// The formatted value, including the unset label, goes through maskPhone.
				phoneItem = new StatusItemView(activity, "\u624b\u673a\u53f7",
						FormValidator.maskPhone(formatValue(this.userInfo.getMobile())), textStyle,
						new ShopMainContactEditClick(this));
				// Built only here, yet the share container adds it on every pass; this works
				// because the block always runs on the first pass, while the userInfo field is
				// still null.
				qrCodeItem = new StatusItemView(activity, "\u5e97\u94fa\u4e8c\u7ef4\u7801", "",
						ItemStyle.IMAGE, null, R.drawable.qr_icon,
						new ShopMainRefreshClickListener(this));

				// The location row comes first in the user info container.
				shop_user_info_container.removeAllViews();
				shop_user_info_container.addView(locationItem.getView());
				shop_user_info_container.addView(wechatItem.getView());
				shop_user_info_container.addView(qqItem.getView());
				shop_user_info_container.addView(phoneItem.getView());
			}

			// Rebuilt on every pass with the current share description from preferences, so a
			// change appears after resume.
			shareSettingItem = new StatusItemView(activity, "\u5206\u4eab\u8bed\u8bbe\u7f6e",
					AppPrefs.getShareShopDesc(), ItemStyle.BLACK,
					new ShopMainShareSettingClickListener(this));

			shop_share_container.removeAllViews();
			shop_share_container.addView(shareSettingItem.getView());
			shop_share_container.addView(qrCodeItem.getView());

			// The local name shadows the field: this is the file cache, and the field is the last
			// applied list.
			final List<ShopLocation> shopLocations = (List) ObjectFileStore.loadObject("ShopLocation" + AppPrefs.getUin());
			if (null == this.shopLocations || !this.shopLocations.equals(shopLocations)) {
				// On the first pass in the process, or with no cache file, locations are fetched;
				// otherwise the cached list is applied with the same three cases as above.
				if (firstLoad || null == shopLocations) {
					new GetAllSellerAdsTask(activity).execute(new ShopMainLocationListCallback(this));
				} else {
					this.shopLocations = shopLocations;
					if (shopLocations.size() == 0) {
						locationItem.setContent(formatValue(""), textStyle);
					} else if (shopLocations.size() == 1) {
						ShopLocation loc = shopLocations.get(0);
						locationItem.setContent(loc.getProvince() + loc.getCity() + loc.getRegion() + loc.getAddressinfo(), ItemStyle.BLACK);
					} else {
						locationItem.setContent(shopLocations.size() + "\u4e2a\u5c0f\u5e97", ItemStyle.BLACK);
					}
				}
			}

            final ShopTemplate templates = (ShopTemplate)ShopTemplate.getFromSDB("ShopTemplate" + AppPrefs.getUin());
			if (null == shopTemplate || !shopTemplate.equals(templates)) {
				// Same rule as for locations: fetch on the first pass or with no cache, else apply
				// the cached templates.
				if (firstLoad || null == templates) {
					new GetShopTemplateTask(activity, AppPrefs.getUin())
							.execute(new ShopMainTemplateSavedCallback(this));
				} else {
					shopTemplate = templates;
					// Shows the name of the template whose id matches select; with no match the
					// row keeps its current content.
					for (Template t : shopTemplate.data) {
						if (shopTemplate.select == t.id) {
							shopTemplateItem.setContent(formatValue(t.name), textStyle);
						}
					}
				}
			}
			// Cleared only on passes that found a cached shop, since the no-shop branch skips it.
			firstLoad = false;
		}
	}

	/**
	 * Shows a full-bottom dialog holding the QR code of the shop URL, with buttons that save the
	 * image and share the shop, both acting on the QR ImageView.
	 */
	final void showQrDialog() {

		final Dialog noticeDialog = new Dialog(activity,
				R.style.CustomDialogFullBottom);
		View popupView = LayoutInflater.from(activity).inflate(
				R.layout.popup_done_dialog, null);
		ImageButton popupClose = (ImageButton) popupView
				.findViewById(R.id.popup_close);
		ImageView imgQr = (ImageView) popupView.findViewById(R.id.popup_qr);
		imgQr.setScaleType(ImageView.ScaleType.FIT_XY);
		Button saveBtn = (Button) popupView
				.findViewById(R.id.popup_save_btn);
		Button wechatshareBtn = (Button) popupView
				.findViewById(R.id.popup_wechat_share_btn);

		final RelativeLayout parent = (RelativeLayout) popupView
				.findViewById(R.id.popup_parent);
		// Taps on the background and on the close button go to listeners that are given the
		// dialog.
		parent.setOnClickListener(new ShopMainDialogDismissListener(this, noticeDialog));
		popupClose.setOnClickListener(new ShopMainDialogCloseListener(this, noticeDialog));

		// The QR needs the shop URL, so with no shop held it falls back to the cached shop.
		if (null == shop) {
			Shop shop = ((Shop)Shop.getFromSDB("Shop" + AppPrefs.getUin()));
			this.shop = shop;
		}
		QrCodeHelper.showQrCode(imgQr, shop.getShopurl());
		saveBtn.setOnClickListener(new ShopMainSaveImageClickListener(this, imgQr));
		wechatshareBtn.setOnClickListener(new ShopMainShareShopClickListener(this, imgQr, noticeDialog));

		// Touching outside the dialog also cancels it.
		noticeDialog.setCanceledOnTouchOutside(true);
		noticeDialog.setContentView(popupView);
		noticeDialog.show();
	}

	private void loadShop() {
		// The fetched shop is handled by ShopMainShopLoadedCallback, not here.
		new GetShopInfoTask(activity)
				.execute(new ShopMainShopLoadedCallback(this));
	}

	/**
	 * The field is left for refreshViews to set, so the comparison there sees the stored list and
	 * applies it to the location row.
	 */
	final void loadShopLocations() {
		// With no cache file, the held list is set to null and a fetch starts; with a cached list,
		// a full refreshViews runs instead.
		List<ShopLocation> shopLocations = (List) ObjectFileStore.loadObject("ShopLocation" + AppPrefs.getUin());
		if (shopLocations == null) {
			this.shopLocations = shopLocations;
			new GetAllSellerAdsTask(activity).execute(new ShopMainLocationListUpdateCallback(this));
		} else {
			refreshViews();
		}
	}

	void startPhotoPicker(int sourceType, int aspectY) {
		// Closes the source-choice dialog before the picker opens, and passes this activity as the
		// PhotoCallback.
		dialog.dismiss();
		takePhotoWithTitle(sourceType, aspectY, PhotoPickerActivity.class
				.getName(), this);
	}

	/**
	 * Every photo delivered through the callback is sent to uploadLogo.
	 */
	@Override
	public void onPhotoReady(File photoFile) {
		uploadLogo(photoFile);
	}

	void startCapture(int sourceType, int aspectY) {
		// Same ordering as startPhotoPicker: dismiss first, then hand off with this activity as
		// the callback.
		dialog.dismiss();
		showCrouton(sourceType, aspectY, this);
	}

	void uploadLogo(File photoFile) {
		// The upload result goes to ShopMainLogoUploadCallback.
		ShopPhotoUploadTask task = new ShopPhotoUploadTask(activity, photoFile);
		task.execute(new ShopMainLogoUploadCallback(this));
	}

	

	@Override
	public Object getMenuTitle() {
		return "\u9884\u89c8\u5e97\u94fa";
	}

	@Override
	public void onMenuClick() {
		// Does nothing until shop has been loaded by a refresh.
		if (null == shop) {
			return;
		}
		// Opens the shop's long URL in the web screen, with sharing enabled and a shop_finish item
		// state.
		WebTopZActivity.startWithShareConfig(activity, "", shop.getShoplongurl(), false,
				true, null, new ItemState(ItemStatus.shop_finish, null, false));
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only sets the layout; rows are built in onResume, so every return to the screen
		// refreshes from the caches.
		setContentView(R.layout.activity_shop_main);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, relying on the equality checks inside to avoid rebuilding
		// unchanged rows.
		refreshViews();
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
		return true;
	}

	@Override
	public Object getTitleText() {
		return "\u5e97\u94fa\u7ba1\u7406";
	}
}
