package com.jalvadex.base.util;

import android.content.Context;

import com.jalvadex.base.device.DeviceInfo;

import java.math.BigDecimal;

/**
 * 尺寸换算
 */
public class DensityUtil {

	/**
	 * dp to pixels, rounded to the nearest pixel.
	 */
	public static int dip2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dipToPx(Context context, float dp) {
		return dip2px(context, dp);
	}

	public static int dpToPx(Context context, float dp) {
		return dip2px(context, dp);
	}

	/**
	 * Converts a size between units, rounded half up to scale decimals, e.g. 1536 BYTE in KB with
	 * scale 2 gives 1.50.
	 */
	public static BigDecimal convert(StorageUnit from, StorageUnit to, long value, int scale) {
		return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(from.getSize()))
				.divide(BigDecimal.valueOf(to.getSize()), scale, BigDecimal.ROUND_HALF_UP);
	}

	public static String getVersionName(Context context) {
		return DeviceInfo.getAppVersionName(context);
	}
}
