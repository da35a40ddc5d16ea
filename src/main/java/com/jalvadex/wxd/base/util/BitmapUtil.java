package com.jalvadex.wxd.base.util;

import android.graphics.Bitmap;

/**
 * tip.BitmapUtils under the name the home screen uses.
 */
public class BitmapUtil extends com.jalvadex.wxd.base.tip.BitmapUtils {

	/** radius取宽度的一半时为圆形 */
	public static Bitmap toCircle(Bitmap bitmap, int radius) {
		return toRoundCorner(bitmap, radius);
	}
}
