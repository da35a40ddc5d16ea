/*
 * Logs in through /user/getuniformlogin, where the type parameter picks the mode: 0 by default, 1
 * after useThirdPartyLogin, 2 after useMobileLogin, 3 after startProgressTicker. The builder
 * methods return this, and saveCookies reads the fields they set, so they must be called before
 * it. On response, handleResponse stores the default shop values in AppPrefs, saves any menu array
 * to ObjectFileStore under menu, then calls UniformLoginListener.
 */
package com.jalvadex.wxd.base.task.user;

import android.app.Activity;

import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.user.model.Menu;
import com.jalvadex.wxd.ui.common.ShareHelper;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class UniformLoginTask extends WxdHttpTask {

	String skey;
	String nickName;
	String uin;
	String openId;
	String unionId;
	String token;
	String type = "0";
	String mobile;
	String passwd;

	public UniformLoginTask(Activity context) {
		super(context, "/user/getuniformlogin", false);
	}

	public UniformLoginTask(Activity context, String uin, String skey,
			String nickName) {
		super(context, "/user/getuniformlogin", false);

		this.skey = skey;
		// The nickName argument is ignored; the field is set to empty, and saveCookies sends an
		// empty nickname in any case.
		this.nickName = "";
		this.uin = uin;
	}

	public UniformLoginTask useMobileLogin(String mobile, String passwd) {
		type = "2";// 手机快速登录，密码登录
		this.mobile = mobile;
		this.passwd = passwd;

		return this;
	}

	/**
	 * 使用第三方快速登录
	 */
	public UniformLoginTask useThirdPartyLogin(String openId, String unionId,
			String nickName, String token) {
		type = "1";// 第三方快速登录
		this.openId = openId;
		this.unionId = unionId;
		this.nickName = "";
		this.token = token;
		// Clears skey and uin so values given to the uin/skey constructor are not sent along with
		// a third-party login.
		skey = "";
		uin = "";
		return this;
	}

	public UniformLoginTask startProgressTicker() {

		type = "3";
		return this;

	}

	@Override
	protected void saveCookies(Map<String, Object> params) {
		params.put("type", type);
		params.put("skey", skey);
		params.put("nickname", "");
		params.put("uin", uin);
		params.put("openid", openId);
		params.put("unionid", unionId);
		params.put("appid", ShareHelper.WECHAT_APP_ID);
		params.put("token", token);
		params.put("mobile", mobile);
		params.put("passwd", passwd);
	}

	@Override
	public void handleResponse(JSONObject json) {

		String wgUin = json.optString("wg_uin");
		String wgSkey = json.optString("wg_skey");
		// optString and optInt yield an empty string and 0 for missing keys, so these reads never
		// throw and the listener is reached even when the keys are absent.
		int isDefaultWxdShop = json.optInt("isdefaultwxdshop");
		String defaultShopName = json.optString("defaultshopname");
		AppPrefs.setDefaultShopType(isDefaultWxdShop);
		AppPrefs.setDefaultShopName(defaultShopName);
		
		JSONArray menuArray = json.optJSONArray("menu");
		// Without a menu array nothing is written, and the ObjectFileStore entry under menu is not
		// replaced here.
		if (menuArray != null) {
			List<Menu> menu = fromJsonArray(menuArray, new MenuListTypeToken(this));
			ObjectFileStore.saveObject("menu", (Serializable) menu);
		}

		((UniformLoginListener) listener).onLoginSuccess(wgUin, wgSkey,isDefaultWxdShop,defaultShopName);
	}

}
