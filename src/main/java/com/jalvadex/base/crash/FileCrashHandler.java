/*
 * Writes each uncaught exception to UncaughtException.log in a dot-prefixed, package-named folder
 * under the storage root, with a timestamp, its text and its stack frames. It then returns false,
 * so CrashHandler hands the crash on to the earlier handler when one exists.
 */
package com.jalvadex.base.crash;

import android.content.Context;

import com.jalvadex.base.io.file.FileUtils;
import com.jalvadex.base.io.file.SdCardUtils;
import com.jalvadex.base.io.log.D;
import com.jalvadex.base.util.DateUtils;

import java.io.File;
import java.util.Date;

public class FileCrashHandler extends CrashHandler {
	@Override
	protected boolean handleException(final Context context, Throwable ex) {
		try {
			FileUtils
					.writeText(new File(SdCardUtils.getRootDir(), "." + context.getPackageName() + "/UncaughtException.log"), true,
							DateUtils.format2("yyyy-MM-dd HH:mm:ss", new Date()) + "\n" + ex.toString() + ":"
									+ ex.getMessage() + "\n" + D.getStackTraceElements(ex.getStackTrace()) + "\n\n");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
