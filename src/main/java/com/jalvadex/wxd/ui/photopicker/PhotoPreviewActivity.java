/*
 * Shows photos full-screen in a ViewPager, with a counter of the form "n/total" on the title bar's
 * right button. onPostCreate registers the activity as page listener, creates the AlbumLoader and
 * reads the intent extras. A serialized photo list is shown at once; an album name makes the
 * loader fetch photos and call back setPhotos, which updates the counter and installs the adapter.
 * The photos field is shared with PreviewPagerAdapter, which reads it for the page count and for
 * each page view.
 */
package com.jalvadex.wxd.ui.photopicker;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.InjectView;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.photopicker.utils.IntentUtils;
import com.jalvadex.wxd.ui.photopicker.utils.loader.AlbumLoader;
import com.jalvadex.wxd.ui.photopicker.utils.model.PhotoItem;

import java.util.List;

public class PhotoPreviewActivity extends TopZActivity implements ViewPager.OnPageChangeListener,
		PhotoListCallback {

	protected List<PhotoItem> photos;
	protected int position;
	@InjectView(R.id.pager)
	ViewPager mViewPager;
	private PagerAdapter pagerAdapter = new PreviewPagerAdapter(this);
	private AlbumLoader albumLoader;

	/**
	 * With null extras, or with neither key present, nothing loads and photos stays null; the
	 * counter and pager are set up only once photos has been assigned.
	 */
	protected void loadArguments(Bundle arguments) {
		if (arguments == null) {
			return;
		}

		if (arguments.containsKey("photos")) {
			this.photos = (List<PhotoItem>) arguments
					.getSerializable("photos");
			this.position = arguments.getInt("position", 0);

			this.updateTitle();
			this.setupPager();
		} else if (arguments.containsKey("album")) {
			String albumName = arguments.getString("album");
			// getInt without a default still returns 0 when the key is missing, so both branches
			// start at the first photo by default.
			this.position = arguments.getInt("position");
			// The fixed album name literal selects the loader's recent-photos query; any other
			// name, including an empty one, is loaded as a named album, and the result arrives
			// through setPhotos.
			if (!IntentUtils.isEmpty(albumName)
					&& albumName.equals("最近照片")) {
				albumLoader.loadRecent(this);
			} else {
				albumLoader.loadAlbum(albumName, this);
			}
		}
	}

	@Override
	public void setPhotos(List<PhotoItem> photos) {
		this.photos = photos;
		this.updateTitle();
		this.setupPager();
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		this.position = position;
		this.updateTitle();
	}

	/**
	 * The pager opens on the photo at position instead of the first one.
	 */
	protected void setupPager() {
		mViewPager.setAdapter(pagerAdapter);
		mViewPager.setCurrentItem(this.position);
	}

	@Override
	public Object getMenuTitle() {
		// The menu title comes from getSubtitleText, which returns an empty string.
		return this.getSubtitleText();
	}

	@Override
	public void onMenuClick() {
	}

	protected void updateTitle() {
		// position is zero-based, so index 2 of 10 photos shows as "3/10".
		rightButton.setText((position + 1) + "/" + this.photos.size());
	}

	@Override
	public boolean isMenuVisible() {
		return true;
	}

	public String getTitleText() {
		return "照片预览";
	}

	@Override
	public boolean isShareEnabled() {
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_preview);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		mViewPager.setOnPageChangeListener(this);
		// albumLoader must exist before loadArguments runs, because the album branch uses it.
		albumLoader = new AlbumLoader(getApplicationContext());
		loadArguments(getIntent().getExtras());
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
	public boolean isTitleBarVisible() {
		return true;
	}

	public String getSubtitleText() {
		return "";
	}

	public Object getRightButtonText() {
		return getTitleText();
	}

}
