/*
 * Crops a list of photos one at a time and hands the list back as the activity result, with each
 * cropped photo marked and given a cache-file path. The intent supplies the photos and the aspect
 * and maximum output sizes. processNextImage advances currentIndex, decodes the next image
 * downsampled to fit the GL texture limit and gives it to the crop view. performCrop re-decodes
 * only the chosen region from the source file and scales it within the maximum size. A background
 * job then saves it through writeBitmap, which posts the next step to cropHandler, and the saving
 * flag keeps a second crop from starting during a save.
 */
package com.jalvadex.wxd.ui.photopicker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.opengl.GLES10;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.base.TitleBarType;
import com.jalvadex.wxd.ui.photopicker.crop.CropBitmap;
import com.jalvadex.wxd.ui.photopicker.crop.CropImageView;
import com.jalvadex.wxd.ui.photopicker.crop.CropIntentBuilder;
import com.jalvadex.wxd.ui.photopicker.crop.CropRegion;
import com.jalvadex.wxd.ui.photopicker.crop.CropUtils;
import com.jalvadex.wxd.ui.photopicker.crop.MonitoredActivity;
import com.jalvadex.wxd.ui.photopicker.utils.model.PhotoItem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CropImageActivity extends MonitoredActivity {
	@InjectView(R.id.tv_index)
	TextView tvIndex;
	@InjectView(R.id.btn_cancel)
	Button btnCancel;

	/**
	 * Read from the aspect_x and aspect_y extras; Bundle.getInt yields 0 for an absent key, and
	 * both stay 0 when there are no extras.
	 */
	int aspectX;
	int aspectY;

	/**
	 * Upper bounds for the saved crop, read from max_x and max_y; performCrop applies them only
	 * when both are above 0, so a missing extra means no limit.
	 */
	private int maxWidth;
	private int maxHeight;

	// 绘制的图片
	CropBitmap cropBitmap;

	@InjectView(R.id.btn_done)
	Button btnDone;
	@InjectView(R.id.rl_bottom)
	RelativeLayout rlBottom;
	@InjectView(R.id.cropImage)
	CropImageView cropImage;
	private ViewPager pager;

	/**
	 * Looks the crop view up directly by id, links it back to this activity and gives it a
	 * recycler, then attaches the cancel and done listeners to the two buttons.
	 */
	@SuppressLint("NewApi")
	private void initCropView() {
		cropView = (CropImageView) findViewById(R.id.cropImage);
		cropView.activity = this;
		cropView.setRecycler(new BitmapRecycler(this));
		// From Honeycomb on, the view is put on a software layer, so its drawing is not hardware
		// accelerated.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			cropView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		findViewById(R.id.btn_cancel).setOnClickListener(new CancelClickListener(this));
		findViewById(R.id.btn_done).setOnClickListener(new DoneClickListener(this));
	}

	CropImageView cropView;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// requestWindowFeature has to come before setContentView, because Android rejects it once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题栏
		setContentView(R.layout.cropimage_view);
		pager = (ViewPager) findViewById(R.id.pager);

		// initCropView must run before readIntentAndStart, since processing the first image sets
		// its bitmap on cropView.
		initCropView();
		readIntentAndStart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// cropBitmap is null after releaseBitmap, so only a full image still held at this point is
		// recycled.
		if (cropBitmap != null) {
			cropBitmap.recycle();
		}

	}

	/**
	 * Returning false keeps the search key from opening search on this screen.
	 */
	@Override
	public boolean onSearchRequested() {
		return false;
	}

	/**
	 * Background crop and save jobs post their results through this handler, which is created with
	 * the activity and so exists before the first job starts.
	 */
	final Handler cropHandler = new CropHandler(this);

	public boolean isSaving() {
		return saving;
	}

	List<PhotoItem> photos = null;

	private int sampleSize;
	private int rotation;
	private Uri sourceUri;
	private Uri outputUri;
	CropRegion cropRegion;
	boolean saving;

	/**
	 * Starts at -1 so that the first processNextImage moves to index 0.
	 */
	int currentIndex = -1;

	private void readIntentAndStart() {
		// Deletes every file in the cache directory first, which also removes crop outputs from
		// earlier runs, since loadCurrentImage writes them there.
		File[] cacheDir = getCacheDir().listFiles();
		if (cacheDir != null) {
			for (File file : cacheDir) {
				file.delete();
			}
		}
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();

		if (extras != null) {
			aspectX = extras.getInt("aspect_x");
			aspectY = extras.getInt("aspect_y");
			maxWidth = extras.getInt("max_x");
			maxHeight = extras.getInt("max_y");
		}

		photos = (List<PhotoItem>) intent.getSerializableExtra("data");

		// A missing or empty photo list ends the activity without setting a result.
		if (photos == null || photos.size() == 0) {
			finish();
			return;
		}

		processNextImage();
	}

	final void processNextImage() {
		// Each call moves to the next photo, and once the index passes the end the whole list goes
		// back. With 3 photos, indexes 0, 1 and 2 are cropped and the fourth call returns the
		// result.
		currentIndex++;
		Log.i("msg", "mIndex:" + currentIndex);
		if (currentIndex >= photos.size()) {
			returnResult();

		} else {
			// Shows a 1-based counter: index 1 of 3 reads 2/3.
			tvIndex.setText(currentIndex + 1 + "/" + photos.size());
			loadCurrentImage();
			// cropBitmap stays null when loading failed, so the remaining photos are skipped and
			// the list is returned.
			if (cropBitmap == null) {
				returnResult();
			} else {
				prepareCropView();
				handler.postDelayed(new ResetBusyRunnable(this), 500);
			}
		}
	}

	private void prepareCropView() {
		// Returns early when the activity is already finishing, so no job is started for a closing
		// screen.
		if (this.isFinishing())
			return;
		// 首先设置图片
		cropView.setCropBitmap(cropBitmap, true);

		// 载入进度条
		CropUtils.startBackgroundJob(this, null, "稍等...", new CropRunnable(this), cropHandler);
	}

	final void returnResult() {
		Intent intent = new Intent();

		// Items cropped so far carry the crop path and flag set by writeBitmap.
		intent.putExtra("photos", (Serializable) photos);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Reads only the image bounds, then doubles the sample size until both sides fit the texture
	 * limit. Example: 5000x3000 with limit 2048 tries 1, then 2 (2500 is still too wide), and
	 * returns 4, giving 1250x750.
	 */
	private int computeSampleSize(Uri uri) throws FileNotFoundException {
		InputStream inputStream = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// inJustDecodeBounds fills outWidth and outHeight without allocating any pixels.
		options.inJustDecodeBounds = true;
		try {
			inputStream = getContentResolver().openInputStream(uri);
			BitmapFactory.decodeStream(inputStream, null, options);
		} finally {
			CropUtils.closeSilently(inputStream);
		}

		int maxSize = getMaxTextureSize();
		int size = 1;
		while ((options.outHeight / size) > maxSize
				|| (options.outWidth / size) > maxSize) {
			size = size << 1;
		}
		return size;
	}

	private int getMaxTextureSize() {
		// Safe minimum default size

		int textureLimit = queryMaxTextureSize();
		Log.i("msg", "textureLimit:" + textureLimit);
		// A reported limit of 0 falls back to 1024; any other limit is capped at 2048, so 4096
		// becomes 2048.
		if (textureLimit == 0) {
			return 1024;
		} else {
			return Math.min(textureLimit, 2048);
		}
	}

	private int queryMaxTextureSize() {
		int[] maxSize = new int[1];
		GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
		return maxSize[0];
	}

	private void loadCurrentImage() {
		// Each photo gets an output file in the cache directory, named with the current time in
		// milliseconds.
		outputUri = Uri.fromFile(new File(getCacheDir(), "cropped"
				+ System.currentTimeMillis()));// 保存文件路径
		if (photos == null || photos.size() <= 0) {
			finish();
			return;
		}
		sourceUri = Uri.fromFile(new File(photos.get(currentIndex).getOriginalPath()));

		if (sourceUri == null)
			return;

		// The EXIF rotation is kept so that the crop view and the region decode can account for
		// the photo's orientation.
		rotation = CropUtils.getExifRotation(CropUtils.getFromMediaUri(this,
				getContentResolver(), sourceUri));

		InputStream is = null;
		try {
			// The sample size is kept in a field because performCrop passes it to
			// getScaledCropRect and decodeRegion reuses it.
			sampleSize = computeSampleSize(sourceUri);

			is = getContentResolver().openInputStream(sourceUri);
			BitmapFactory.Options option = new BitmapFactory.Options();
			option.inSampleSize = sampleSize;
			Bitmap decodeStream = BitmapFactory.decodeStream(is, null, option);
			cropBitmap = new CropBitmap(decodeStream, rotation);
		} catch (IOException e) {
			e.printStackTrace();
			Log.e("msg", "Error reading image: " + e.getMessage());
			setErrorResult(e);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			Log.e("msg", "OOM reading image: " + e.getMessage());
			setErrorResult(e);
		} finally {
			CropUtils.closeSilently(is);
		}
	}

	final void performCrop() {
		// Does nothing while a save is running or before a crop region exists; saving is set at
		// once, so a second tap cannot start a second save.
		if (cropRegion == null || saving) {
			return;
		}

		saving = true;

		Rect r = cropRegion.getScaledCropRect(sampleSize);
		int width = r.width();
		int height = r.height();

		int outWidth = width;
		int outHeight = height;
		// When both limits are set and either side exceeds them, the output is fitted inside
		// maxWidth x maxHeight, keeping the crop's ratio and rounding to the nearest pixel.
		// Example: 3000x2000 into 800x800 has ratio 1.5, which is not below 1.0, so the width
		// becomes 800 and the height (int)(533.3+0.5)=533; 1000x2000 gives height 800 and width
		// 400.
		if (maxWidth > 0 && maxHeight > 0 && (width > maxWidth || height > maxHeight)) {
			float ratio = (float) width / (float) height;
			if ((float) maxWidth / (float) maxHeight > ratio) {
				outHeight = maxHeight;
				outWidth = (int) ((float) maxHeight * ratio + .5f);
			} else {
				outWidth = maxWidth;
				outHeight = (int) ((float) maxWidth / ratio + .5f);
			}
		}

		Bitmap crop = null;
		try {
			crop = decodeRegion(r, outWidth, outHeight);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			setErrorResult(e);
			finish();
			return;
		}

		// A null crop leaves the view unchanged, and saveBitmap then finishes the activity.
		if (crop != null) {
			cropView.setCropBitmap(new CropBitmap(crop, rotation), true);
			cropView.center(true, true);
			cropView.highlights.clear();
		}

		saveBitmap(crop);
	}

	private Bitmap decodeRegion(Rect rect, int outWidth, int outHeight) {
		// The full preview bitmap is cleared and recycled before the region is decoded, which
		// frees its memory for the new crop.
		releaseBitmap();

		InputStream is = null;
		Bitmap crop = null;
		BitmapRegionDecoder decoder = null;
		try {
			is = getContentResolver().openInputStream(sourceUri);
			decoder = BitmapRegionDecoder.newInstance(is, false);
			final int width = decoder.getWidth();
			final int height = decoder.getHeight();

			// The crop rectangle is in rotated coordinates while the decoder reads the unrotated
			// file, so it is rotated back by -rotation and shifted into positive range. Example:
			// rotation 90, rect (0,0,100,50) and height 400 map to (0,-100,50,0); top is negative,
			// so it moves down by 400 to (0,300,50,400).
			if (rotation != 0) {
				// Adjust crop area to account for image rotation
				Matrix matrix = new Matrix();
				matrix.setRotate(-rotation);

				RectF adjusted = new RectF();
				matrix.mapRect(adjusted, new RectF(rect));

				// Adjust to account for origin at 0,0
				adjusted.offset(adjusted.left < 0 ? width : 0, adjusted.top < 0 ? height : 0);
				rect = new Rect((int) adjusted.left, (int) adjusted.top, (int) adjusted.right, (int) adjusted.bottom);
			}

			try {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// A sample size below 1, such as the initial 0, is recomputed from the source
				// before use.
				if (sampleSize < 1) {
					sampleSize = computeSampleSize(sourceUri);
				}
				options.inSampleSize = sampleSize;
				crop = decoder.decodeRegion(rect, options);

				// The crop is only scaled down, never up. The scale factors come from the decoded
				// crop size.
				if (crop != null && (crop.getWidth() > outWidth || crop.getHeight() > outHeight)) {
					Matrix matrix = new Matrix();
					// Example: a 750x500 decode with a 600x400 target scales both axes by 0.8.
					matrix.postScale((float) outWidth / crop.getWidth(), (float) outHeight / crop.getHeight());
					crop = Bitmap.createBitmap(crop, 0, 0, crop.getWidth(), crop.getHeight(), matrix, true);
				}
			} catch (IllegalArgumentException e) {
				// The rethrown exception names the rectangle, the image size and the rotation;
				// performCrop catches it.
				e.printStackTrace();
				// Rethrow with some extra information
				throw new IllegalArgumentException("Rectangle " + rect + " is outside of the image ("
						+ width + "," + height + "," + rotation + ")", e);
			}
		} catch (IOException e) {
			// An unreadable source ends the activity and crop stays null; an OOM records the error
			// and returns whatever crop had been reached.
			e.printStackTrace();
			finish();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			setErrorResult(e);
		} finally {
			CropUtils.closeSilently(is);
			// The stream is closed and the decoder recycled on every path, including the rethrow.
			if (decoder != null) {
				decoder.recycle();
			}
		}

		return crop;
	}

	final void releaseBitmap() {
		// The view is cleared before the bitmap it shows is recycled.
		cropView.clear();
		if (cropBitmap != null) {
			cropBitmap.recycle();
			cropBitmap = null;
		}
		System.gc();
	}

	@Override
	public Object getMenuTitle() {
		return null;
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


	/**
	 * Starts a crop of a single photo with a 1:1 aspect; the caller receives the list in
	 * onActivityResult under requestCode.
	 */
	public static void startCropSingle(Activity activity, PhotoItem item, int requestCode) {
		List<PhotoItem> data = new ArrayList<PhotoItem>();
		data.add(item);
		Intent intent = new Intent();
		intent.putExtra("data", (Serializable) data);
		intent.putExtra("aspect_x", 1);
		intent.putExtra("aspect_y", 1);
		intent.setClass(activity, CropImageActivity.class);
		intent.putExtra("model", 1);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void startCropList(Activity activity, List<PhotoItem> prevItems, int requestCode) {
		// Builds the launch intent for a list of photos with a square aspect through
		// CropIntentBuilder.
		CropIntentBuilder builer = CropIntentBuilder.of(prevItems);
		builer.withSquareAspect().start(activity, requestCode);
	}

	private void saveBitmap(Bitmap bitmap) {

		// Saving runs as a background job with a progress message; a null bitmap from a failed
		// decode ends the activity instead.
		if (bitmap != null) {
			CropUtils.startBackgroundJob(this, null, "正在保存", new SetBitmapRunnable(this, bitmap), cropHandler);
		} else {
			finish();
		}
	}

	private void setErrorResult(Throwable t) {
		// Result code 404 with the Throwable in the error extra marks a failure; any later
		// setResult call replaces it.
		setResult(404, new Intent().putExtra("error", t));
	}

	/**
	 * Called from the background save job. It writes a JPEG at quality 90 and copies the EXIF
	 * rotation to the output. It then marks the photo cropped and posts the next step to cropHandler.
	 */
	void writeBitmap(Bitmap bitmap) {
		if (outputUri != null) {
			OutputStream outputStream = null;
			try {
				outputStream = getContentResolver().openOutputStream(outputUri);
				// A null stream from the resolver skips the write, and the EXIF copy below still
				// runs.
				if (outputStream != null) {
					bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
				}
			} catch (IOException e) {
				e.printStackTrace();
				setErrorResult(e);
				finish();
				return;
			} finally {
				CropUtils.closeSilently(outputStream);
			}

			CropUtils.copyExifRotation(CropUtils.getFromMediaUri(this,
					getContentResolver(), sourceUri), CropUtils.getFromMediaUri(this, getContentResolver(), outputUri));
		}

		// The current photo is marked cropped with the output path, and NextCropRunnable is posted
		// to cropHandler rather than run inside the calling job.
		PhotoItem photoItem = photos.get(currentIndex);
		photoItem.setCropped(true);
		photoItem.setCropPath(outputUri.getPath());
		// 更新UI
		cropHandler.post(new NextCropRunnable(this, bitmap));
	}


	@Override
	public boolean isShareEnabled() {
		return false;
	}

	@Override
	public Object getTitleText() {
		return "图片裁剪";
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
