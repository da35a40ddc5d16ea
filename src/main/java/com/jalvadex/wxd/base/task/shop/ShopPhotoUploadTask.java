/*
 * Uploads a file to /item/UploadItemImg with type 0 and reports the returned url to a
 * ShopImageTask listener.
 */
package com.jalvadex.wxd.base.task.shop;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopPhotoUploadTask extends WxdHttpTask {

	@Override
	public void handleResponse(JSONObject response) {
		String url;
		try {
			// A missing url key makes getString throw, so the listener is not called and the
			// JSONException propagates unchecked through rethrow.
			url = response.getString("url");
			((ShopImageTask) listener).onImageUploaded(url);
		} catch (JSONException e) {
			throw rethrow(e);
		}
	}

	File file;

	public ShopPhotoUploadTask(Activity activity, File file) {
		super(activity, "/item/UploadItemImg", true);
		this.file = file;
	}

	@Override
	protected void saveCookies(Map<String, Object> parameters) {
		parameters.put("type", 0);
		// The File object itself goes into the parameter map beside the plain values.
		parameters.put("file", file);
	}

	// rethrows the checked exception unchanged
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
