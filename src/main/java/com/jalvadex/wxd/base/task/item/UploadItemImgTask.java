/*
 * Uploads one image file to /item/UploadItemImg with type 1. handleResponse reads "url" from the
 * reply and passes it to the listener, which must be an UploadItemImgCallback. A missing "url" is
 * rethrown unwrapped.
 */
package com.jalvadex.wxd.base.task.item;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

public class UploadItemImgTask extends WxdHttpTask {

	File file;

	public UploadItemImgTask(Activity activity, File file) {
		super(activity, "/item/UploadItemImg", true);
		this.file = file;
	}

	@Override
	public void handleResponse(JSONObject json) {
		try {
			String url = json.getString("url");
			((UploadItemImgCallback) this.listener).onImageUploaded(url);
		} catch (Throwable ex) {
			throw sneakyThrow(ex);
		}
	}

	@Override
	protected void saveCookies(Map<String, Object> cookies) {
		cookies.put("type", 1);
		// The File object itself goes into the map, not a path string; WxdHttpTask decides how it
		// is sent.
		cookies.put("file", this.file);
	}

	// Rethrows the original exception unwrapped, checked or not.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
