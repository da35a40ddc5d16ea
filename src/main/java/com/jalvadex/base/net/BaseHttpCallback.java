/*
 * Base class for HTTP request callbacks that turns failures into messages on the bound Activity. A
 * subclass is built through the protected constructor, and init must then bind the Activity and
 * HttpTask before any callback runs, because every handler reads mContext. onNetError sorts the
 * exception by type and sends it to a private helper, which shows either a dialog or a Crouton
 * alert. onCancelled shows a toast, and onFileUploadProgress does nothing unless a subclass
 * overrides it.
 */
package com.jalvadex.base.net;

import android.app.Activity;

import com.jalvadex.base.io.log.Logger;
import com.jalvadex.base.http.HttpCodeException;
import com.jalvadex.base.ui.crouton.Crouton;
import com.jalvadex.base.ui.crouton.CroutonStyle;
import com.jalvadex.base.ui.dialog.SimpleDialogBuilder;

import java.io.IOException;

import org.json.JSONException;

public abstract class BaseHttpCallback {

	public Activity mContext;
	public HttpTask mHttpTask;

	protected BaseHttpCallback() {
	}

	/**
	 * This method is final so subclasses cannot skip binding, and both fields stay null until it
	 * runs.
	 */
	protected final void init(Activity mContext, HttpTask mHttpTask) {
		this.mContext = mContext;
		this.mHttpTask = mHttpTask;
	}
	

	public void onCancelled() {
		Logger.toast(mContext, "已取消");
	}

	public void onFileUploadProgress(int progress) {

	}

	/**
	 * dialog 统一管理所有出错的情况。
	 */

	public void onNetError(Exception e) {
		// NetRestrictedException is silently ignored
		if (!(e instanceof NetRestrictedException)) {
			// Types are tested in order and the first match picks the message, while a null e
			// matches none of them and shows nothing.
			if (e instanceof NullPointerException) {
				dialogNullPointerException(e);
			} else if (e instanceof NoNetworkException) {
				dialogNoNetworkException();
			} else if (e instanceof JSONException) {
				dialogJSONException(e);
			} else if (e instanceof HttpCodeException) {
				// The status code is turned into text, so a code of 404 shows as "code:404" in the
				// alert.
				dialogHttpException("" + ((HttpCodeException) e).getHttpCode());
			} else if (e instanceof IOException) {
				dialogNetException(e);
			} else if (e instanceof Exception) {
				dialogNetException(e);
			}
		}

	}

	private final void dialogNoNetworkException() {
		new SimpleDialogBuilder(mContext).setTitle("无法连接网络")
				.setMessage("请先打开网络连接，然后重试")
				.setPositiveText("去设置")
				.showWithOkCallback(new WifiSettingsListener(this)).show();
	}

	private final void dialogNullPointerException(Exception e) {
		new SimpleDialogBuilder(mContext).setTitle("程序未知异常")
				.setMessage("请检查是否为最新版本，并重启App。").show().show();
	}

	private final void dialogNetException(Exception e) {
		new SimpleDialogBuilder(mContext)
				.setTitle("网络受限")
				.setMessage("请检查网络是否被限制接入，\n如果仍不能解决，欢迎给我们反馈！")
				.setPositiveText("确定")
				.setNegativeText("取消").show().show();
	}

	private final void dialogHttpException(String code) {
		Crouton.makeText(mContext,"\n网络异常，请稍后重试\n" + "code:" + code + "\n",
				CroutonStyle.ALERT).show();
	}

	private final void dialogJSONException(Exception e) {
		Crouton.makeText(mContext, "\n网络异常，请重试\n" + "code:json\n",
				CroutonStyle.ALERT).show();
	}

}
