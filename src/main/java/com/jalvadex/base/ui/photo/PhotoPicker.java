/*
 * Gets a photo from the camera or a gallery picker, optionally crops it with the system crop
 * activity, and hands a JPEG file to a PhotoCallback. A start method sets the mode fields
 * (cropEnabled, maxBytes, crop size, callback) and launches an activity. The host must forward
 * results to onActivityResult, which tells them apart by request codes 31415 (camera), 31414
 * (picker) and 31413 (crop). Cropped results are recompressed on the calling thread, while
 * uncropped ones go to CompressThread or ResultPostThread, which read sourceFile and post back
 * through handler.
 */
package com.jalvadex.base.ui.photo;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.jalvadex.base.io.log.D;
import com.jalvadex.base.io.storage.StorageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class PhotoPicker {

	Activity activity;
	
	/**
	 * 指定的自定义多选器的类限定名
	 */
	String pickerClassName;
	
	int cropWidth;

	int cropHeight;

	/**
	 * Limit in bytes; 0 makes the worker threads use plain compressToFile at quality instead of
	 * compressToLimit.
	 */
	public long maxBytes;

	public int quality;

	public boolean cropEnabled = true;

	/**
	 * Holds the camera output path, then the crop output path once cropImage runs; it is cleared
	 * after a crop result is delivered.
	 */
	public File cameraFile;

	/**
	 * Image the worker threads read; after a crop it is deleted, so the pick path clears it first.
	 */
	public File sourceFile;

	public PhotoCallback callback;

	public PhotoPicker(Activity activity) {
		this.activity = activity;
	}
	
	public PhotoPicker(Activity activity, String pickerClassName) {
		this.activity = activity;
		//使用自定义多选器
		this.pickerClassName = pickerClassName;
	}

	/**
	 * Re-encodes the file as JPEG through a .tmp sibling and swaps that in; an undecodable file or
	 * an IOException returns the file unchanged.
	 */
	private File compressInPlace(File comFile, int quality) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			Bitmap bitmap = BitmapFactory.decodeFile(comFile.getAbsolutePath(),
					options);
			if (bitmap == null) {
				return comFile;
			}
			File tmpFile = new File(comFile.getAbsolutePath() + ".tmp");
			FileOutputStream fos = new FileOutputStream(tmpFile);

			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
			fos.close();
			// The whole bitmap is written out before the delete, so the same path can be rewritten.
			comFile.delete();
			tmpFile.renameTo(comFile);
			return comFile;
		} catch (IOException e) {
			e.printStackTrace();
		}

		return comFile;
	}
	
	/**
	 * 压缩文件
	 */
	public static File compressToFile(File sFile, File dFile,
			int quality) {
		try {
			Bitmap bitmap = BitmapFactory.decodeFile(sFile.getAbsolutePath());
			if (bitmap == null) {
				return null;
			}

			FileOutputStream fos = new FileOutputStream(dFile);

			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}

		return dFile;
	}

	/**
	 * Shorter-side lengths in pixels, tried largest first by compressToLimit, which picks one
	 * ladder from maxBytes.
	 */
	static int[] sizeLadderFullRes = {2304, 1440, 1152, 1080, 900, 720, 600, 480, 72};
	static int[] sizeLadderXLarge = {1440, 1152, 1080, 900, 720, 600, 480, 72};
	static int[] sizeLadderLarge = {1080, 900, 720, 600, 480, 72};
	static int[] sizeLadderMedium = {720, 600, 480, 72};
	static int[] sizeLadderSmall = {480, 240, 72};
	static int[] sizeLadderTiny = {200, 72, 50, 10};
	
	/**
	 * Returns comFile at the first rung whose output fits maxBytes, or the last rung's output if
	 * none fits, or null if nothing was written; a source already within the limit is just
	 * re-encoded. Example: startCompress(200) gives 204800 bytes, which fails the strict >
	 * 200*1024 test, so the large ladder 1080 to 72 is used.
	 */
	public static File compressToLimit(File origin, File comFile, int quality, long maxBytes) {
		long originLength = origin.length();
		if ( originLength > maxBytes ) {
			int[] sizeLadder = sizeLadderTiny;
			if (maxBytes > 300*1024) {
				sizeLadder = sizeLadderFullRes;
			} else if ( maxBytes > 200 * 1024 ) {
				sizeLadder = sizeLadderXLarge;
			} else if ( maxBytes > 100 * 1024 ) {
				sizeLadder = sizeLadderLarge;
			} else if ( maxBytes > 50 * 1024 ) {
				sizeLadder = sizeLadderMedium;
			} else if ( maxBytes > 30 * 1024 ) {
				sizeLadder = sizeLadderSmall;
			}
			for ( int i : sizeLadder ) {
				scaleToFile(origin, comFile, i, quality);
				if ( comFile.exists() && comFile.length() <= maxBytes ) {
					return comFile;
				}
			}
			return comFile.exists() ? comFile : null;
		}
		
		return compressToFile(origin, comFile, quality);
	}

	/**
	 * Each capture gets a new timestamped temp file, kept in cameraFile so onActivityResult can
	 * find what the camera wrote.
	 */
	private void launchCamera() {
		Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		cameraFile = new File(StorageUtil.getDir("temp"), "temp" + new Date().getTime()+".jpg");
		mIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));

		mIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
		activity.startActivityForResult(mIntent, 31415);
	}
	
	/**
	 * Writes origin as a JPEG whose shorter side is about maxScale pixels, keeping the aspect
	 * ratio: bounds are read first, a rounded inSampleSize cuts decoding memory, and a matrix
	 * scales any remaining excess width down to needW. Example: 3000x4000 with maxScale 1080 gives
	 * needW 1080, needH 1440 and needScale 2.78, so inSampleSize 3. Any exception is printed and
	 * may leave comFile absent, which compressToLimit checks.
	 */
	public static void scaleToFile(File origin, File comFile, int maxScale, int quality) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			Bitmap bitmap = BitmapFactory.decodeFile(origin.getAbsolutePath(), options);
			int oldH = options.outHeight;
			int oldW = options.outWidth;
			int refer = (oldW < oldH ? oldW : oldH);
			int relat = (oldW < oldH ? oldH : oldW);
			int limitRelat = (int) (maxScale / 1d / refer * relat);
			int needW = 0;
			int needH = 0;
			if ( oldW < oldH ) {//w 为refer
				needW = maxScale;
				needH = limitRelat;
			} else {//h为refer
				needH = maxScale;
				needW = limitRelat;
			}
			float needScale = 0;
			if ( oldW < oldH ) {//w 为refer
				needScale = options.outWidth / (float)maxScale;
			} else {
				needScale = options.outHeight / (float)maxScale;
			}
			int sampleSize = Math.round(needScale);
			// An image already smaller than maxScale gets sample size 1, and since the matrix only
			// shrinks, it is written at its own size.
			if ( sampleSize <= 1 ) {
				sampleSize = 1;
			}
			options.inSampleSize = sampleSize;
			options.inJustDecodeBounds = false;
			bitmap = BitmapFactory.decodeFile(origin.getAbsolutePath(), options);
	    	D.i("needScale:"+needScale+"oldW:"+options.outWidth+"  oldH:"+options.outHeight+"   needW:"+needW+"   needH:"+needH);
			if ( options.outWidth > needW ) {
				Matrix m = new Matrix();
				float scale = (float)needW/options.outWidth;
				m.postScale(scale, scale);
				Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0,bitmap.getWidth(),bitmap.getHeight(), m,true);
				bitmap = resizeBmp;
			}
			if ( !comFile.getParentFile().exists() ){
				comFile.getParentFile().mkdirs();
			}
			if ( comFile.exists() ) {
				comFile.delete();
			}
			FileOutputStream fos = new FileOutputStream(comFile);
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
			fos.flush();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * A named custom picker gets key_max 1, and onActivityResult returns early on its result;
	 * otherwise the system image picker is used.
	 */
	private void launchPicker() {
		if (pickerClassName != null) {
			Intent intent = new Intent();
			intent.setComponent(new ComponentName(activity, pickerClassName));
			intent.putExtra("key_max", 1);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			activity.startActivityForResult(intent, 31414);
		} else {
			Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
			activity.startActivityForResult(intent, 31414);
		}
	}
	
	/**
	 * Worker threads post results through this main-looper handler, so callbacks run on the main
	 * thread.
	 */
	Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Returns the output path at once, but the file only exists after the crop result arrives;
	 * cropWidth and cropHeight serve as both aspect ratio and output size.
	 */
	public File cropImage(File file) {
		File photo = new File(StorageUtil.getDir("temp"), "temp"
				+ new Date().getTime()+".jpg");

		Intent mIntent = new Intent("com.android.camera.action.CROP");
		mIntent.setDataAndType(Uri.fromFile(file), "image/*");
		mIntent.putExtra("crop", "true");
		mIntent.putExtra("aspectX", cropWidth);
		mIntent.putExtra("aspectY", cropHeight);
		mIntent.putExtra("outputX", cropWidth);
		mIntent.putExtra("outputY", cropHeight);
		mIntent.putExtra("scale", true);
		mIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
		mIntent.putExtra("return-data", false);
		mIntent.putExtra("outputFormat",
				android.graphics.Bitmap.CompressFormat.JPEG.toString());
		mIntent.putExtra("noFaceDetection", true); // no face detection

		activity.startActivityForResult(mIntent, 31413);
		return photo;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != Activity.RESULT_OK) {
			return;
		}

		if (requestCode == 31415) {// take
			if (cameraFile == null || !cameraFile.exists()) {
				return;
			}
			// The camera photo becomes sourceFile so CompressThread reads it, or the crop branch
			// deletes it afterwards.
			sourceFile = cameraFile;
			if ( cropEnabled ) {
				cameraFile = cropImage(cameraFile);
			} else {
				final CompressThread thread = new CompressThread(this);
				thread.start();
			}
		} else if (requestCode == 31414) {// pick
			if (data == null) {
				return;
			}
			
			if (pickerClassName != null) {
				return;
			}
			
			try {
				Uri mOriginalUri = data.getData();
				String[] proj = {MediaStore.Images.Media.DATA};
				Cursor cursor = activity.getContentResolver().query(mOriginalUri,
						proj, null, null, null);
				String path;
				try {
					cursor.moveToFirst();
					int column_index = cursor.getColumnIndex(proj[0]);
					path = cursor.getString(column_index);
				} finally {
					cursor.close();
				}
				// The path comes from the MediaStore DATA column; a missing file shows a message
				// and stops.
				sourceFile = new File(path);
				if (!sourceFile.exists()) {
					D.t(activity, "读取出错，请选择其他照片");
					return;
				}
				if ( cropEnabled ) {
					cameraFile = cropImage(sourceFile);
					// Cleared so the crop result branch does not delete the user's gallery
					// original.
					sourceFile = null;
				} else {
					final ResultPostThread thread = new ResultPostThread(this);
					thread.start();
				}
			} catch (Exception e) {
				D.t(activity, "图片读取失败");

				return;
			}

		} else if (requestCode == 31413) {
			if (cameraFile != null) {
				if ( cameraFile.exists() ) {
					if ( callback != null ) {
						// Unlike the uncropped paths, this re-encodes at quality 75 and calls back
						// synchronously on the calling thread.
						File result = compressInPlace(cameraFile, 75);
						callback.onPhotoReady(result);
					}
					cameraFile = null;
				}
			}
			
			if (sourceFile != null && sourceFile.exists()) {
				sourceFile.delete();
			}
		}
	}
	
	/**
	 * Each start method rewrites the mode fields, so a reused picker does not keep the previous
	 * mode.
	 */
	public void startCrop(int width, int height, PhotoCallback callback) {
		cropEnabled = true;
		maxBytes = 0;
		cropWidth = width;
		cropHeight = height;
		this.callback = callback;
		launchCamera();
	}
	
	public void startCompress(long kbyte, PhotoCallback callback) {
		cropEnabled = false;
		maxBytes = kbyte * 1024;
		this.callback = callback;
		launchCamera();
	}

	public void startPick(int width, int height,
			PhotoCallback callback) {
		cropEnabled = true;
		maxBytes = 0;
		cropWidth = width;
		cropHeight = height;
		this.callback = callback;
		launchPicker();
	}

	public void pickPhoto(long kbyte, PhotoCallback callback) {
		startCompress(kbyte, callback);
	}

	public void startSelect(long kbyte, PhotoCallback callback) {
		startCompress(kbyte, callback);
	}
}
