/*
 * Lets the user set the shop sign. onCreate inflates the layout, injects the views, builds the
 * album and camera picker rows, and starts a ShopInfoTask whose result goes to
 * ShopSignTemplateListCallback. A photo delivered through onPhotoReady is uploaded with
 * ShopPhotoUploadTask, and submitSign sends signPath through ShopSubmitTask; each task reports to
 * its own listener class. showPhotos lays photoPaths out as a grid of three per row and sizes
 * checkedFlags to match, giving each image index one slot.
 */
package com.jalvadex.wxd.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalvadex.base.ui.photo.PhotoCallback;
import com.jalvadex.base.util.DensityUtil;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.shop.ShopInfoTask;
import com.jalvadex.wxd.base.task.shop.ShopPhotoUploadTask;
import com.jalvadex.wxd.base.task.shop.ShopSubmitTask;
import com.jalvadex.wxd.base.task.shop.model.Shop;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.homev3.widget.ItemStyle;
import com.jalvadex.wxd.ui.homev3.widget.StatusItemView;
import com.jalvadex.wxd.ui.photopicker.PhotoPickerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShopSignActivity extends TopZActivity implements PhotoCallback {
	@InjectView(R.id.ll_get_photo)
	LinearLayout ll_get_photo;
	@InjectView(R.id.ll_container)
	LinearLayout ll_container;
	@InjectView(R.id.ll_sign)
	LinearLayout ll_sign;

	StatusItemView takePhotoItem;
	StatusItemView albumItem;
	/**
	 * signPath is the value submitSign passes to ShopSubmitTask.
	 */
	String signPath;
	File photoFile;
	/**
	 * Matched in onActivityResult: a RESULT_OK for this code closes the activity.
	 */
	int requestCode = 102;
	List<String> photoPaths = new ArrayList<String>();
	/**
	 * Recreated in showPhotos with one slot per photo path, so earlier flags are discarded on each
	 * call.
	 */
	boolean[] checkedFlags = null;
	/**
	 * Read from the cache in the constructor, before onCreate runs.
	 */
	Shop shop;

	public ShopSignActivity() {
		shop = (Shop) Shop.getFromSDB("Shop" + AppPrefs.getUin());
	}

	public static void start(Context context) {
		context.startActivity(new Intent(context, ShopSignActivity.class));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_sign);
		// Injection must precede initPickers, which writes into ll_get_photo.
		ButterKnife.inject(this);
		initPickers();
		loadShopInfo();
	}

	private void loadShopInfo() {
		ShopInfoTask task = new ShopInfoTask(activity, true);
		task.executeWithListener(new ShopSignTemplateListCallback(this));
	}

	final void submitSign() {
		// Only signPath is passed, in the third slot; the other arguments are null.
		ShopSubmitTask task = new ShopSubmitTask(this, null, null, signPath, null, null);
		task.executeWithListener(new ShopSignUploadCallback(this));
	}

	void uploadPhoto(File file) {
		ShopPhotoUploadTask task = new ShopPhotoUploadTask(activity, file);
		// The upload result is handled by the ShopSignUploadTask listener holding this activity.
		task.executeWithListener(new ShopSignUploadTask(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both the request code and RESULT_OK must match; a cancelled result leaves the activity
		// open.
		if (requestCode == this.requestCode && resultCode == RESULT_OK) {
			finish();
		}
	}
	
	/**
	 * Each row's click goes to its own handler holding this activity. removeAllViews runs before
	 * adding, so a repeat call rebuilds the area instead of appending.
	 */
	private void initPickers() {
		albumItem = new StatusItemView(
				activity,
				"从相册中选择",
				"",
				ItemStyle.BLACK,
				new ShopSignFirstCropClick(
						ShopSignActivity.this));
		takePhotoItem = new StatusItemView(
				activity,
				"拍照上传",
				"",
				ItemStyle.BLACK,
				new ShopSignSecondCropClick(
						ShopSignActivity.this));

		// One pixel divider above the picker items
		LinearLayout line = new LinearLayout(activity);
		
		// The height is 1 raw pixel, not dp, so the divider is one physical pixel at any density.
		LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,1);
		line.setBackgroundColor(getResources().getColor(R.color.gray_d2));		
		ll_get_photo.removeAllViews();
		ll_get_photo.addView(line,params);
		
		ll_get_photo.addView(albumItem.getView());		
		ll_get_photo.addView(takePhotoItem.getView());
		
	}

	void startPicker(int maxCount, int requestCode) {
		// Both picker starters pass this activity, which implements PhotoCallback. showCrouton
		// shows the choice UI, while startPhotoPicker goes to PhotoPickerActivity through
		// takePhotoWithTitle.
		showCrouton(maxCount, requestCode, this);
		
	}

	void startPhotoPicker(int maxCount, int requestCode) {
		takePhotoWithTitle(maxCount, requestCode, PhotoPickerActivity.class.getName(), this);
	}

	@Override
	public void onPhotoReady(File file) {
		// The file is stored and uploaded at once, with no preview step in between.
		photoFile = file;
		uploadPhoto(photoFile);
	}

	@Override
	public void onMenuClick() {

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
	public boolean isShareEnabled() {
		return false;
	}

	@Override
	public Object getTitleText() {
		return "设置店铺招牌";
	}

	/**
	 * ll_container is not cleared here, so each call adds rows after any already present.
	 */
	final void showPhotos() {

		ll_sign.setVisibility(View.VISIBLE);
		LinearLayout.LayoutParams rowLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		rowLayoutParams.topMargin = DensityUtil.dpToPx(activity, 10);
		rowLayoutParams.leftMargin = DensityUtil.dpToPx(activity, 15);
		rowLayoutParams.rightMargin = DensityUtil.dpToPx(activity, 15);

		LinearLayout.LayoutParams imageViewleftParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				DensityUtil.dpToPx(activity, 68));
		// Adjacent images sit 11 dp apart, 5.5 dp on each side of every gap, inside the row's 15
		// dp side margins.
		imageViewleftParams.rightMargin = DensityUtil.dpToPx(activity, 5.5f);
		imageViewleftParams.weight = 1;

		LinearLayout.LayoutParams imageViewcenterParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				DensityUtil.dpToPx(activity, 68));
		imageViewcenterParams.rightMargin = DensityUtil.dpToPx(activity, 5.5f);
		imageViewcenterParams.leftMargin = DensityUtil.dpToPx(activity, 5.5f);

		imageViewcenterParams.weight = 1;

		LinearLayout.LayoutParams imageViewrightParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				DensityUtil.dpToPx(activity, 68));
		imageViewrightParams.weight = 1;
		imageViewrightParams.leftMargin = DensityUtil.dpToPx(activity, 5.5f);

		// Three images per row, last row may be partially filled
		int rowCount;
		// Ceiling division. With 7 paths, 7/3 is 2 plus 1, giving 3 rows; 6 paths give exactly 2
		// rows; 0 paths give 0 rows and nothing is added.
		if (photoPaths.size() % 3 == 0) {
			rowCount = photoPaths.size() / 3;
		} else {
			rowCount = photoPaths.size() / 3 + 1;
		}

		checkedFlags = new boolean[photoPaths.size()];
		for (int i = 0; i < rowCount; i++) {
			LinearLayout rowLayout = new LinearLayout(activity);
			rowLayout.setOrientation(LinearLayout.HORIZONTAL);

			for (int j = 0; j < 3; j++) {
				// Ends a partial last row early; with 7 paths the third row holds only index 6.
				if (i * 3 + j >= photoPaths.size()) {
					break;
				}
				ImageView imageView = new ImageView(activity);
				imageView.setScaleType(ScaleType.CENTER_CROP);
				imageView.setBackgroundColor(getResources().getColor(R.color.gray_c));
				// num is the flat index into photoPaths and checkedFlags, captured per image for
				// its load and click listeners.
				int num = i * 3 + j;
				ImageLoader.getInstance().displayImage(photoPaths.get(i * 3 + j), imageView,
						new ShopSignImageLoadedListener(ShopSignActivity.this, num));
				imageView.setOnClickListener(new ShopSignImageClick(ShopSignActivity.this, num));
				// Every image has weight 1, so a last row with one or two images stretches them
				// across the full row width.
				if (j == 0) {

					rowLayout.addView(imageView, imageViewleftParams);
				} else if (j == 1) {

					rowLayout.addView(imageView, imageViewcenterParams);
				} else {
					rowLayout.addView(imageView, imageViewrightParams);
				}

			}

			// Every row reuses the same params, so rows are spaced 10 dp apart with 15 dp side
			// margins.
			ll_container.addView(rowLayout, rowLayoutParams);
		}

	}

	@Override
	public Object getMenuTitle() {
		return null;
	}
}
