/*
 * Static getters and setters over the key-value store methods inherited from IdStore, with one
 * string key per setting and each getter falling back to a default when nothing is stored. Some
 * keys are built by joining values: the info-collection flag adds the app version name and the
 * current UIN, the share texts add the UIN, and the guide flags add the version name. A new app
 * version or a different UIN therefore reads a fresh entry with its default. Because getUin feeds
 * those keys, setUin changes which stored share texts and collection flag the other methods see.
 */
package com.jalvadex.wxd.base.pref;

import android.content.Context;

import com.jalvadex.base.device.DeviceInfo;
import com.jalvadex.base.io.pref.IdStore;

public class AppPrefs extends IdStore {

	/** 获取UIN */
	public static String getUin() {
		return getString("uin", SessionConstants.DEFAULT_UIN);
	}
	/** 保存UIN */
	public static void setUin(String uin) {
		putString("uin", uin);
	}

	/** 获取微购物UIN */
	public static String getWgUin() {
		return getString("wgUin", SessionConstants.DEFAULT_WG_UIN);
	}
	/** 保存微购物UIN */
	public static void setWgUin(String wgUin) {
		putString("wgUin", wgUin);
	}

	/** 获取微购物SKEY */
	public static String getWgSkey() {
		return getString("wgSkey", SessionConstants.DEFAULT_WG_SKEY);
	}
	/** 保存微购物SKEY */
	public static void setWgSkey(String wgSkey) {
		putString("wgSkey", wgSkey);
	}

	/** 保存微信refreshToken值 */
	public static void setWeixinRefreshToken(String refreshToken) {
		putString("weixin_refresh_token", refreshToken);
	}
	/** 获取微信refreshToken值 */
	public static String getWeixinRefreshToken() {
		return getString("weixin_refresh_token", SessionConstants.DEFAULT_WEIXIN_REFRESH_TOKEN);
	}

	/** 保存lskey */
	public static void setLsKey(String lskey) {
		putString("lskey", lskey);
	}
	/** 获取lskey */
	public static String getLsKey() {
		return getString("lskey", SessionConstants.DEFAULT_LSKEY);
	}

	/** 保存登陆类型 */
	public static void setLoginType(int loginType) {
		putInt("loginType", loginType);
	}
	/** 获取登陆类型 */
	public static int getLoginType() {
		// Returns 0 when no login type has been saved, which getLoginTypeName reports as "qq".
		return getInt("loginType", 0);
	}
	/**
	 * Maps the stored login type to a short name: 0 gives "qq", 1 gives "wx" and 2 gives "mobile";
	 * any other value leaves the empty string.
	 */
	public static String getLoginTypeName() {
		String res = "";
		switch (getLoginType()) {
		case 0:
			res = "qq";
			break;
		case 1:
			res = "wx";
			break;
		case 2:
			res = "mobile";
			break;
		}
		return res;
	}

	/**
	 * 保存最后一次更新时间
	 */
	public static void setLastUpdateTime(long lastUpdateTime) {
		putLong("lastUpdateTime", lastUpdateTime);
	}

	/**
	 * 是否关闭了资料收集
	 * 
	 * @param closed
	 */
	public static void setInfoCollectionClosed(boolean closed, Context context) {
		// The key ends with the version name and then the UIN, for example version 2.1 and uin 123
		// give "isCloseInfoCollection2.1123". The flag therefore reads false again after an
		// upgrade or for another user, and isInfoCollectionClosed must build exactly the same key.
		putBoolean("isCloseInfoCollection" + DeviceInfo.getAppVersionName(context) + getUin(), closed);
	}

	/**
	 * 是否关闭了资料收集
	 */
	public static boolean isInfoCollectionClosed(Context context) {
		boolean b = getBoolean("isCloseInfoCollection" + DeviceInfo.getAppVersionName(context) + getUin(), false);
		return b;
	}

	/**
	 * 保存默认开启小店类型
	 */
	public static void setDefaultShopType(int type) {
		putInt("isdefaultwxdshop", type);
	}

	/**
	 * 获取分享小店文案
	 */
	public static String getShareShopDesc() {
		// Keyed per UIN, so each account keeps its own text; until setShareShopDesc is called
		// under that UIN the built-in text is returned.
		return getString("shareShopDesc" + getUin(), "鄙人拍拍小店闪耀登场，路过进来不要客气，有货有料有惊喜哦~");
	}

	/**
	 * 保存分享小店文案
	 */
	public static void setShareShopDesc(String desc) {
		putString("shareShopDesc" + getUin(), desc);
	}

	/**
	 * 获取鉴定通知文案
	 */
	public static String getShareItemDesc() {
		return getString("shareItemDesc" + getUin(), "我又在拍拍小店败家，买的如何，你来鉴定-->");
	}

	/**
	 * 保存鉴定通知文案
	 */
	public static void setShareItemDesc(String shareItemDesc) {
		putString("shareItemDesc" + getUin(), shareItemDesc);
	}

	/**
	 * 获取默认开启小店类型
	 */
	public static int getDefaultShopType() {
		// Shares the key "isdefaultwxdshop" with setDefaultShopType and returns 0 when nothing has
		// been stored.
		return getInt("isdefaultwxdshop", 0);
	}

	/**
	 * 设置版本更新--新版本号
	 */
	public static void setNewVersion(String version) {
		putString("newVersion", version);
	}

	/**
	 * 获取版本更新--新版本号
	 */
	public static String getNewVersion() {
		// Returns null, not an empty string, when setNewVersion has never stored a value.
		return getString("newVersion", null);
	}

	/*
	 * 设置版本更新--更新地址
	 */
	public static void setNewVersionUrl(String url) {
		putString("newVersionURL", url);
	}

	/**
	 * 设置版本更新--更新提示
	 */
	public static void setNewVersionDesc(String desc) {
		putString("newVersionDesc", desc);
	}

	/**
	 * 设置默认小店名称
	 */
	public static void setDefaultShopName(String name) {
		putString("defaultShopName", name);
	}

	/**
	 * 是否显示过h5引导
	 */
	public static boolean isH5GuideShown(Context context) {
		// Keyed by the app version name only, so the guide counts as unseen again after each
		// version change; setH5GuideShown writes the same key.
		return getBoolean("h5guide" + DeviceInfo.getAppVersionName(context), false);
	}

	public static void setH5GuideShown(boolean isGuideShowed, Context context) {
		putBoolean("h5guide" + DeviceInfo.getAppVersionName(context), isGuideShowed);
	}

	/** 保存微信数据 */
	public static void setWechatData(String wechatData) {
		putString("wechatData", wechatData);
	}

	/** 获取微信数据 */
	public static String getWechatData() {
		// Defaults to the text "{}" rather than null when nothing is stored.
		return getString("wechatData", "{}");
	}

	/**
	 * 是否显示过引导2
	 */
	public static boolean isShowedGuide2(Context context) {
		return getBoolean("showedGuide2" + DeviceInfo.getAppVersionName(context), false);
	}

	public static void setShowedGuide2(boolean isShowed, Context context) {
		putBoolean("showedGuide2" + DeviceInfo.getAppVersionName(context), isShowed);
	}

	/**
	 * 是否显示过引导4
	 */
	public static boolean isShowedGuide4(Context context) {
		return getBoolean("showedGuide4" + DeviceInfo.getAppVersionName(context), false);
	}

	public static void setShowedGuide4(boolean isShowed, Context context) {
		putBoolean("showedGuide4" + DeviceInfo.getAppVersionName(context), isShowed);
	}

	/** 用户ID，即UIN */
	public static String getUserId() {
		// Same value as getUin, including its SessionConstants default when no UIN is saved.
		return getUin();
	}

}
