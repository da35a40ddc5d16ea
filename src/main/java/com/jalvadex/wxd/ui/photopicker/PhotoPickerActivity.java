/*
 * Lets the user pick up to maxCount photos from the device's albums and returns them to the
 * caller. setContentLayout asks AlbumLoader for the recent photos and the album list. PhotoAdapter
 * reports each check through onPhotoChecked, which keeps selectedPhotos within maxCount and
 * updates the confirm and preview buttons. The menu, a single pick when maxCount is 1, and a photo
 * returned from another activity all end in finishWithSelection, which sends the list under photos
 * or cancels when it is empty.
 */
package com.jalvadex.wxd.ui.photopicker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.base.TopZActivity;
import com.jalvadex.wxd.ui.photopicker.utils.AlbumAdapter;
import com.jalvadex.wxd.ui.photopicker.utils.IntentUtils;
import com.jalvadex.wxd.ui.photopicker.utils.PhotoAdapter;
import com.jalvadex.wxd.ui.photopicker.utils.PhotoCheckListener;
import com.jalvadex.wxd.ui.photopicker.utils.PhotoCountListener;
import com.jalvadex.wxd.ui.photopicker.utils.ViewAnimator;
import com.jalvadex.wxd.ui.photopicker.utils.loader.AlbumLoader;
import com.jalvadex.wxd.ui.photopicker.utils.model.Album;
import com.jalvadex.wxd.ui.photopicker.utils.model.PhotoItem;

import java.util.ArrayList;

public class PhotoPickerActivity extends TopZActivity implements AdapterView.OnItemClickListener,
		PhotoCountListener, PhotoCheckListener {
	public String getPickerTitle() {
		return "图片选择";
	}

	public String getConfirmLabel() {
		return "确定";
	}

	GridView photoGrid;
	private ListView albumList;

	private TextView galleryButton;
	private TextView previewButton;

	private AlbumLoader photoLoader;
	PhotoAdapter photoAdapter;
	AlbumAdapter albumAdapter;
	private RelativeLayout albumPanel;

	ArrayList<PhotoItem> selectedPhotos;

	/**
	 * Default cap of 10 selected photos; onCreate may replace it from the key_max extra.
	 */
	private int maxCount = 10;
	/**
	 * photoLoadListener is the album-list callback given to loadAlbums, and albumLoadListener is
	 * the photo-list callback given to both photo loads.
	 */
	private AlbumListCallback photoLoadListener = new AlbumListListener(this);

	private PhotoListCallback albumLoadListener = new PhotoListListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_photo_selector);

		// Without "key_max", or without extras at all, up to 10 photos can be picked.
		if (getIntent().getExtras() != null) {
			maxCount = getIntent().getIntExtra("key_max", 10);
		}
		// Images show the loading drawable while loading and on failure, follow EXIF orientation
		// and are reset before reuse; this becomes the default for the shared ImageLoader.
		DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder().considerExifParams(true).resetViewBeforeLoading(true).showImageOnLoading(R.drawable.image_loading)
				.showImageOnFail(R.drawable.image_loading).delayBeforeLoading(0).build();

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext()).defaultDisplayImageOptions(displayImageOptions).build();
		ImageLoader.getInstance().init(config);

		photoLoader = new AlbumLoader(getApplicationContext());
		selectedPhotos = new ArrayList<PhotoItem>();
		// photoLoader and selectedPhotos must exist before setContentLayout, which starts the
		// loads and wires the callbacks that use them.
		setContentLayout();

	}

	@InjectView(R.id.photo_selector_gridView)
	GridView photo_selector_gridView;

	@InjectView(R.id.galary_button)
	Button galary_button;
	@InjectView(R.id.photo_preview_button)
	Button photo_preview_button;

	private void setContentLayout() {
		// Uses the fields filled by the view injector, so binding must already have happened when
		// this runs.
		photoGrid = photo_selector_gridView;

		albumList = (ListView) findViewById(R.id.list_albums);
		galleryButton = galary_button;
		previewButton = photo_preview_button;

		albumPanel = (RelativeLayout) findViewById(R.id.layout_album);
		photoAdapter = new PhotoAdapter(getApplicationContext(), new ArrayList<PhotoItem>(),
				IntentUtils.getScreenWidth(this), this, this);
		photoGrid.setAdapter(photoAdapter);
		photoAdapter.setMaxCount(maxCount);

		albumAdapter = new AlbumAdapter(getApplicationContext(), new ArrayList<Album>());
		albumList.setAdapter(albumAdapter);
		albumList.setOnItemClickListener(this);

		// Recent photos fill the grid first, and the album list loads separately for the panel.
		photoLoader.loadRecentPhotos(albumLoadListener);
		photoLoader.loadAlbums(photoLoadListener);
	}

	@Override
	public boolean isTitleBarVisible() {
		return true;
	}

	@Override
	public boolean isMenuVisible() {
		return true;
	}

	private void finishWithSelection() {

		// An empty selection cancels; otherwise the list goes back as a serializable extra named
		// photos.
		if (selectedPhotos.isEmpty())
			setResult(RESULT_CANCELED);
		else {
			Intent it = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("photos", selectedPhotos);
			it.putExtras(bundle);

			setResult(RESULT_OK, it);
		}

		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 with success is handled, and the returned Uri becomes a path-based
		// PhotoItem. At the cap, for example 10 of 10, it is not added; either way the activity
		// finishes with the current selection.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			PhotoItem photo = new PhotoItem(IntentUtils.getPath(
					getApplicationContext(), data.getData()));
			if (selectedPhotos.size() >= maxCount) {
				Toast.makeText(this, "已超出最大数量", Toast.LENGTH_SHORT).show();
				photo.setChecked(false);
				photoAdapter.notifyDataSetChanged();
			} else {
				if (!selectedPhotos.contains(photo)) {
					selectedPhotos.add(photo);
				}
			}
			finishWithSelection();
		}
	}

	private void previewSelected() {
		Bundle bundle = new Bundle();
		bundle.putSerializable("photos", selectedPhotos);
		IntentUtils.startActivity(this, PhotoPreviewActivity.class, bundle);
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open album panel, and only a second press leaves the screen.
		if (albumPanel.getVisibility() == View.VISIBLE) {
			hideAlbumPanel();
			return;
		}

		super.onBackPressed();
	}

	private void toggleAlbumPanel() {
		// Any visibility other than GONE counts as open, so an INVISIBLE panel is hidden again.
		if (albumPanel.getVisibility() == View.GONE) {
			showAlbumPanel();
		} else {
			hideAlbumPanel();
		}
	}

	private void showAlbumPanel() {
		albumPanel.setVisibility(View.VISIBLE);

		new ViewAnimator(getApplicationContext(),
				R.anim.translate_up).load().startOn(albumPanel);
	}

	private void hideAlbumPanel() {
		// The slide-down animation starts before the panel is set to GONE.
		new ViewAnimator(getApplicationContext(),
				R.anim.translate_down).load().startOn(albumPanel);
		albumPanel.setVisibility(View.GONE);
	}

	@Override
	public void onCountChanged(int count) {
	}

	@Override
	public boolean onPhotoChecked(PhotoItem photoItem, CompoundButton button,
			boolean isChecked) {

		// With maxCount 1 the first check finishes at once. When the list already holds maxCount,
		// for example 10 of 10, the check is undone and false is returned, so a maxCount of 0
		// rejects every check.
		if (isChecked) {
			if (maxCount == 1) {
				selectedPhotos.add(photoItem);
				finishWithSelection();
				return true;
			} else if (selectedPhotos.size() == maxCount) {
				Toast.makeText(this, "您最多只可以选取" + maxCount + "张照片", Toast.LENGTH_SHORT)
						.show();
				button.setChecked(false);
				return false;
			}

			// A photo already in the list by contains is not added again, so checking it again
			// does not duplicate it.
			if (!selectedPhotos.contains(photoItem)) {
				selectedPhotos.add(photoItem);
			}
			previewButton.setVisibility(View.VISIBLE);
			previewButton.setEnabled(true);
		} else {
			selectedPhotos.remove(photoItem);
		}

		// An empty selection hides the title-bar confirm button and the preview button. Otherwise,
		// when several photos may be picked, the confirm label shows the count: 3 of 10 reads 确定(
		// 3/10 ).
		if (selectedPhotos.isEmpty()) {

			this.rightButton.setVisibility(View.GONE);

			previewButton.setEnabled(false);
			previewButton.setVisibility(View.GONE);
			previewButton.setText("预览");
		} else if (maxCount > 1) {
			this.rightButton.setVisibility(View.VISIBLE);

			this.rightButton.setText("确定( " + selectedPhotos.size() + "/"
					+ maxCount + " )");
		}

		// Returns the requested state, so an accepted uncheck also returns false.
		return isChecked;
	}

	@OnClick(R.id.galary_button)
	void perform_galary_button() {
		toggleAlbumPanel();
	}

	@OnClick(R.id.photo_preview_button)
	void perform_photo_preview_button() {
		previewSelected();

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Album album = (Album) parent.getItemAtPosition(position);

		// Only the clicked album is marked selected, and every other album is cleared.
		for (int i = 0; i < parent.getCount(); i++) {
			Album item = (Album) parent.getItemAtPosition(i);
			if (i == position) {
				item.setSelected(true);
			} else {
				item.setSelected(false);
			}
		}

		albumAdapter.notifyDataSetChanged();
		hideAlbumPanel();
		galleryButton.setText(album.getName());

		// The album named 最近照片 reloads the recent photos; any other name loads that album's photos
		// by name.
		if (album.getName().equals("最近照片")) {
			photoLoader.loadRecentPhotos(albumLoadListener);
		} else {
			photoLoader.loadAlbumPhotos(album.getName(), albumLoadListener);
		}
	}

	@Override
	public Object getTitleText() {
		return getPickerTitle();
	}

	@Override
	public Object getMenuTitle() {
		return getConfirmLabel();
	}

	@Override
	public void onMenuClick() {
		// The confirm menu finishes with the current selection, cancelling when it is empty.
		finishWithSelection();
	}

	@Override
	public boolean isShareEnabled() {
		return false;
	}

	@Override
	public TitleBarType getTitleBarType() {
		return TitleBarType.TypeBack;
	}

	@Override
	public Class getLeftMenuClass() {
		return null;
	}


}
