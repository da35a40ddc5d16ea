package com.jalvadex.base.io.storage;

import android.content.Context;

import com.jalvadex.base.ZApplication;

import java.io.File;

/**
 * 应用的存储目录
 */
public class StorageUtil {

	/**
	 * A named directory in the app's own storage (external files dir when mounted, else internal
	 * files dir), created if missing.
	 */
	public static File getDir(String name) {
		Context context = ZApplication.getAppContext();
		File root = context.getExternalFilesDir(null);
		if (root == null) {
			root = context.getFilesDir();
		}
		File dir = new File(root, name);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}
}
