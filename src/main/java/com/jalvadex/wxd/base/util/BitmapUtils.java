package com.jalvadex.wxd.base.util;

import android.graphics.Bitmap;

/**
 * tip.BitmapUtils under the name the home widgets use.
 */
public class BitmapUtils extends com.jalvadex.wxd.base.tip.BitmapUtils {

	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int radius) {
		return toRoundCorner(bitmap, radius);
	}
}
