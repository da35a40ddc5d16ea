/*
 * Saves new shared words with a GET to /modifysharedwords. The request carries the text together
 * with a g_tk value hashed from the login signature for the current uin. The response is not read,
 * and the listener always receives an empty string.
 */
package com.jalvadex.wxd.base.task.share;

import android.app.Activity;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.ui.login.wtlogin.QqLoginSig;

import java.util.Map;

import org.json.JSONObject;

public class ModifySharedWordsTask extends WxdHttpTask {
	private String sharedWords = null;

	public ModifySharedWordsTask(Activity activity, String sharedWords, boolean bExist){
		super(activity, activity.getString(R.string.config_api_url) + "/modifysharedwords", bExist);
		this.sharedWords = sharedWords;
		setCharset("UTF-8");
		setUsePost(false);
	}
	
	 /**
	  * tk += (tk << 5) + c is the same as tk = tk * 33 + c, and the final mask keeps the low 31
	  * bits so the result is non-negative. For the single char 'a' (97): 5381 * 33 + 97 = 177670.
	  */
	 private long computeToken(char[] s) {
		   long tk = 5381L;
		   for (int i = 0, len = s.length; i < len; i++) {
		    tk += (tk << 5) + s[i];
		   }
		   return tk & 0x7FFFFFFFL;
	}
	 
	@Override
	protected void handleResponse(JSONObject response) {
		((ModifySharedWordsListener)listener).onModified("");
	}

	@Override
	protected void saveCookies(Map<String, Object> headers) {
		
		headers.put("itemshared", this.sharedWords);
		// The hash is recomputed on every request from the signature QqLoginSig returns for
		// AppPrefs.getUin().
		headers.put("g_tk", computeToken(QqLoginSig.getSig(AppPrefs.getUin()).toCharArray()));
	}

}
