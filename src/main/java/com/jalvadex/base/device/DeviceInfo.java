/*
 * Static helpers report device, network and app details, and several cache their result in static
 * fields after the first call. getUserAgent builds a browser-style string from the model, SDK
 * level, cached resolution and language, and it stays fixed once built. getCarrierName classifies
 * the carrier from the mobile network's APN extra info first, then from the SIM operator code.
 * getNetworkType maps the active connection and its mobile subtype to a NetworkType, which
 * getNetworkName turns into short labels. Version lookups cache their result, including the empty
 * or zero value stored after a failed lookup.
 */
package com.jalvadex.base.device;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import com.jalvadex.base.ZApplication;
import com.jalvadex.base.crash.ExceptionUtil;
import com.jalvadex.base.io.log.D;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class DeviceInfo {
	/**
	 * Built on the first getCachedResolution call from the application context and never
	 * refreshed, so a later rotation does not change it.
	 */
	static String cachedResolution = null;
	public static String carrierUnicom = "ChinaUnicom";
	public static String carrierMobile = "ChinaMobile";
	public static String carrierTelecom = "ChinaTelecom";
	public static String carrierUnknown = "unknow";
	static String cachedVersionName = null;
	/**
	 * -1 means not yet read; getAppVersionCode treats any value of 0 or more as cached.
	 */
	static int cachedVersionCode = -1;
	static Map<String, String> cache = new HashMap<String, String>();
	static String userAgent = null;
	
	public static final int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static final String getOsVersion() {
		return Build.VERSION.RELEASE;
	}
	
	public static final String getBrand() {
		return Build.BRAND;
	}
	
	public static final String getManufacturer() {
		return Build.MANUFACTURER;
	}

	public static final String getModel() {
		return Build.MODEL;
	}

	/**
	 * The language code is lower-cased using the default locale's own rules.
	 */
	public static final String getLanguage2() {
		return Locale.getDefault().getLanguage()
				.toLowerCase(Locale.getDefault());
	}
	public static String getUserAgent() {
		if (userAgent == null) {
			// For example, model "M1", SDK 30, resolution 1080x2340 and language "en" give
			// "Mozilla/5.0 (android;M1;30;1080x2340;en)".
			userAgent = "Mozilla/5.0 (android;" + getModel() + ";" + getSdkVersion() + ";" + getCachedResolution() +  ";"+getLanguage2()+ ")";
		}
		return userAgent;
	}
	
	public static final String getImei(Context context) {
		TelephonyManager tel = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// "" is returned only when the telephony service is absent; getDeviceId itself can still
		// return null.
		return tel != null ? tel.getDeviceId() : "";
	}

	public static final String getImsi(Context context) {
		TelephonyManager tel = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return tel != null ? tel.getSubscriberId() : "";
	}
	
	/**
	 * When nothing matches, square=true gives carrierUnknown, while square=false returns the raw
	 * lower-cased APN extra info, which may be null.
	 */
	public static final String getCarrierName(Context context, boolean square) {
		// 先尝试用移动网络的APN名称获取
		String ret = null;
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		String extraInfo = info != null ? info.getExtraInfo() : null;
		if (info != null && extraInfo != null) {
			// APN names are compared after lower-casing; an unrecognised APN falls through to the
			// SIM operator check.
			extraInfo = extraInfo.toLowerCase(Locale.getDefault());
			if (extraInfo.equals("3gwap") || extraInfo.equals("uniwap")
					|| extraInfo.equals("3gnet") || extraInfo.equals("uninet")) {
				ret = carrierUnicom;
			} else if (extraInfo.equals("cmnet") || extraInfo.equals("cmwap")) {
				ret = carrierMobile;
			} else if (extraInfo.equals("ctnet") || extraInfo.equals("ctwap")) {
				ret = carrierTelecom;
			}
		}

		if (ret == null) {
			TelephonyManager tel = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// The SIM operator is an MCC+MNC string, and only the four codes below are recognised.
			String num = tel.getSimOperator();
			if (num != null) {
				if (num.equals("46000") || num.equals("46002")) {
					// 中国移动
					ret = carrierMobile;
				} else if (num.equals("46001")) {
					// 中国联通
					ret = carrierUnicom;
				} else if (num.equals("46003")) {
					// 中国电信
					ret = carrierTelecom;
				}
			}
			if (ret == null) {
				if (square) {
					ret = carrierUnknown;
				} else {
					// For example, APN "internet" with an unrecognised operator and square=false
					// returns "internet".
					ret = extraInfo;
				}
			}
		}
		return ret;
	}
	
	/**
	 * 获取屏幕分辨率（如480x854）
	 */
	public static final String getResolution(Context context) {
		Point size = getScreenSize(context);
		return size.x + "x" + size.y;
	}
	
	@TargetApi(17)
	public static final Point getDisplaySize(Context context,
			boolean includingOrnament) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Point ret = new Point();
		if (wm != null) {
			Display display = wm.getDefaultDisplay();
			// With includingOrnament true, API 13–16 uses getSize and API 17+ uses getRealSize.
			// Below 13, or when the flag is false, the deprecated getWidth/getHeight are used.
			// Without a WindowManager the point stays 0x0.
			if (android.os.Build.VERSION.SDK_INT >= 13 && includingOrnament) {
				if (android.os.Build.VERSION.SDK_INT < 17) {
					display.getSize(ret);
				} else {
					display.getRealSize(ret);
				}
			} else {
				ret.x = display.getWidth();
				ret.y = display.getHeight();
			}
		}
		return ret;
	}
	
	public static final Point getScreenSize(Context context) {
		// Always asks for the ornament-including size, so resolution strings follow the same
		// API-level branches.
		return getDisplaySize(context, true);
	}
	
	public static final String getCachedResolution() {
		if (cachedResolution == null) {
			Point size = getScreenSize(ZApplication.getAppContext());
			cachedResolution = size.x + "x" + size.y;
		}
		return cachedResolution;
	}
	
	public static final String getNetworkName(Context context) {
		// getNetworkType always returns one of the six enum values and each has a case, so this
		// "null" text is only an initial value.
		String state = "null";
		switch (getNetworkType(context)) {
		case NET_WIFI:
			state = "wifi";
			break;
		case NET_3G:
			state = "3G";
			break;
		case NET_2G:
			state = "2G";
			break;
		case NET_4G:
			state = "4G";
			break;
		case NET_NEW_UNKNOW:
			state = "net_unknow";
			break;
		case DISABLE:
			state = "no";
			break;
		}
		return state;
	}
	
	public static final NetworkType getNetworkType(Context context) {
		// Stays DISABLE unless the active network exists, is available and is connected.
		NetworkType type = NetworkType.DISABLE;
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info != null && info.isAvailable() && info.isConnected()) {
			// The type name is matched ignoring case; anything other than WIFI or MOBILE, such as
			// ethernet, becomes NET_NEW_UNKNOW.
			if ("WIFI".equalsIgnoreCase(info.getTypeName())) {
				type = NetworkType.NET_WIFI;
			} else if ("MOBILE".equalsIgnoreCase(info.getTypeName())) {
				D.i(info.getSubtype());
				// Only the listed subtypes map to 2G, 3G or LTE; any other mobile subtype falls to
				// NET_NEW_UNKNOW.
				switch (info.getSubtype()) {
				case TelephonyManager.NETWORK_TYPE_GPRS:
				case TelephonyManager.NETWORK_TYPE_CDMA:
				case TelephonyManager.NETWORK_TYPE_1xRTT:
				case TelephonyManager.NETWORK_TYPE_EDGE:
				case TelephonyManager.NETWORK_TYPE_IDEN: {
					type = NetworkType.NET_2G;
				}
					break;
				case TelephonyManager.NETWORK_TYPE_HSUPA:
				case TelephonyManager.NETWORK_TYPE_UMTS:
				case TelephonyManager.NETWORK_TYPE_HSDPA:
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
				case TelephonyManager.NETWORK_TYPE_HSPA:
				case TelephonyManager.NETWORK_TYPE_EVDO_B:
				case TelephonyManager.NETWORK_TYPE_EHRPD:
				case TelephonyManager.NETWORK_TYPE_HSPAP: {
					type = NetworkType.NET_3G;
				}
					break;
				case TelephonyManager.NETWORK_TYPE_LTE: {
					type = NetworkType.NET_4G;
				}
					break;
				default: {
					type = NetworkType.NET_NEW_UNKNOW;
				}
				}
			} else {
				type = NetworkType.NET_NEW_UNKNOW;
			}
		}
		return type;
	}
	
	/**
	 * A SecurityException from a missing permission is rethrown to the caller; other failures are
	 * logged and a null MAC becomes "".
	 */
	public static final String getMacAddress2(Context context) {
		String value = "";
		try {
			WifiManager wifi = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			value = info.getMacAddress();
			if (value == null) {
				value = "";
			}
		} catch (SecurityException se) {
			throw se;
		} catch (Exception e) {
			ExceptionUtil.logException(e);
		}
		return value;
	}
	
	public static final String getAppVersionName(Context context) {
		// A failed lookup caches "" and returns it on later calls, so the lookup is not retried.
		if (cachedVersionName != null) {
			return cachedVersionName;
		}
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			cachedVersionName = info.versionName;
		} catch (Exception e) {
			cachedVersionName = "";
			ExceptionUtil.logException(e);
		}
		return cachedVersionName;
	}
	
	public static final int getAppVersionCode(Context context) {
		if (cachedVersionCode >= 0) {
			return cachedVersionCode;
		}
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			cachedVersionCode = info.versionCode;
		} catch (Exception e) {
			// Storing 0 passes the >= 0 check above, so a failed lookup is not retried either.
			cachedVersionCode = 0;
			ExceptionUtil.logException(e);
		}
		return cachedVersionCode;
	}

	/**
	 * Returns the version name, not the code.
	 */
	public static final String getAppVersion(Context context) {
		return getAppVersionName(context);
	}
}
