/*
 * Returns the root of the device's shared external storage from Android's Environment.
 */
package com.jalvadex.base.io.file;

import android.os.Environment;

import java.io.File;

public class SdCardUtils {

	/** SD卡根目录 */
	public static File getRootDir() {
		return Environment.getExternalStorageDirectory();
	}
}
