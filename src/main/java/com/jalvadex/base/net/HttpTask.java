/*
 * Performs one HTTP request as a BackgroundTask. A caller binds a callback and executes;
 * onPreExecute shows an optional loading dialog and records the task against its activity. On a
 * pool thread, request() builds headers and parameters from subclass hooks and sends the request.
 * It optionally parses the reply as JSON, merges returned cookies into the stored cookie string
 * and may repeat the request. handleResponse then calls onResponse or the callback's onNetError.
 * Failures are kept in the error field rather than thrown, and a singleton flag stops two
 * instances of one subclass from requesting at once.
 */
package com.jalvadex.base.net;

import android.app.Activity;
import android.os.Handler;

import com.jalvadex.base.ConfigStrings;
import com.jalvadex.base.crash.ExceptionUtil;
import com.jalvadex.base.device.DeviceInfo;
import com.jalvadex.base.device.NetworkType;
import com.jalvadex.base.io.log.D;
import com.jalvadex.base.io.pref.IdStore;
import com.jalvadex.base.http.HttpRequestBuilder;
import com.jalvadex.base.http.HttpResponse;
import com.jalvadex.base.http.HttpStatistics;
import com.jalvadex.base.ui.crouton.CroutonStyle;
import com.jalvadex.base.ui.crouton.CroutonUtils;
import com.jalvadex.base.ui.debug.DebugLog;
import com.jalvadex.base.ui.dialog.SimpleDialogBuilder;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class HttpTask extends BackgroundTask {
	private Exception error;
	public BaseHttpCallback listener;
	private String url = "";
	protected JSONObject jsonResult;
	public Activity activity;
	/**
	 * Set when request() begins; ProgressHandler measures elapsed time from it. The loop's local
	 * startTime only times each attempt for the retry delay.
	 */
	long startTime;

	String method = "POST";
	protected String charset = "UTF-8";
	protected boolean cancelable = true;
	protected boolean canceledOnTouchOutside = false;
	int timeoutSeconds = 30;
	private String responseText;
	private boolean parseJson = false;
	private boolean showProgress;
	/**
	 * When true, a second instance of the same concrete class entering request() while the class
	 * is in runningClasses fails with NetRestrictedException. The claim is released in
	 * handleResponse or dismissDialog.
	 */
	private boolean singleton = false;
	private volatile boolean running = false;
	private volatile static Set<Class> runningClasses = new HashSet<Class>();

	protected LoadingDialog progressDialog;
	Handler handler = new ProgressHandler(this);

	/**
	 * The request loop repeats while retries are enabled, a condition is set, the condition
	 * rejects the response text and retriesLeft stays above zero. With retriesLeft 3 and a
	 * condition that always rejects, three requests are sent; at least one is always sent.
	 */
	private StringFilter retryCondition;
	private boolean retryEnabled = false;
	private long retryDelay;
	private int retriesLeft;
	protected String loadingMessage = "加载中...";
	/**
	 * Keyed weakly by activity, so an entry disappears once its activity is collected; tasks are
	 * held only through weak references.
	 */
	private static Map<Object, List<WeakReference<HttpTask>>> activityTasks = new WeakHashMap<Object, List<WeakReference<HttpTask>>>();
	boolean dismissOnFinish = true;

	public HttpTask(Activity activity, String url, boolean showProgress) {
		super(false, null);
		this.activity = activity;
		this.url = url;
		this.showProgress = showProgress;
	}

	/**
	 * Only GET with a non-empty map gets a query string. Keys and values are appended as they are,
	 * without URL encoding, and null values become empty, so {a=1, b=null} gives url?a=1&b= in the
	 * map's iteration order.
	 */
	private URL buildUrl(String method, String url, Map<String, Object> params) throws MalformedURLException {
		String requestUrl = url;
		if ("GET".equals(method) && params != null && params.size() != 0) {
			StringBuilder ps = new StringBuilder();
			ps.append(url).append("?");
			int index = 0;
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				if (index > 0) {
					ps.append("&");
				}
				Object value = entry.getValue();
				String k = entry.getKey();
				String v = value == null ? "" : value.toString();
				ps.append(k).append("=").append(v);
				index++;
			}
			requestUrl = ps.toString();
		}
		return new URL(requestUrl);
	}

	/**
	 * 以弱引用记录任务所属的界面
	 */
	public static void registerWithActivity(Activity activity, HttpTask task) {
		List<WeakReference<HttpTask>> list = activityTasks.get(activity);
		if (list == null) {
			list = new ArrayList<WeakReference<HttpTask>>();
			activityTasks.put(activity, list);
		}
		list.add(new WeakReference<HttpTask>(task));
	}

	/**
	 * Calls BackgroundTask.execute explicitly, because this class's own execute override routes
	 * back here.
	 */
	public BackgroundTask<Void, Void, String> executeChecked(Void... params) {
		if (listener == null) {
			ExceptionUtil.throwError("请调用execute(NetListener listener)执行ZHttpTask");
		}
		return super.execute(params);
	}

	public HttpTask setTimeout(int timeoutSeconds) {
		this.timeoutSeconds = timeoutSeconds;
		return this;
	}

	/**
	 * The listener is bound before execution because later callbacks such as handleResponse use it
	 * without null checks; the task itself is returned, cast to the caller's type.
	 */
	@SuppressWarnings("unchecked")
	public <T> T executeWithListener(BaseHttpCallback listener) {
		if (listener == null) {
			throw new RuntimeException("开发错误,没有listener");
		}
		this.listener = listener;
		this.listener.init(activity, this);
		executeChecked();
		return (T) this;
	};

	@Override
	protected Object doInBackground(Object[] params) {
		// request() returns null on every path; the outcome travels in responseText, jsonResult
		// and error instead.
		return request((Void[]) params);
	}

	/**
	 * Runs on the thread calling execute, before submission. The base call does nothing here
	 * because the constructor passes no base dialog.
	 */
	@Override
	protected void onPreExecute() {
		running = true;
		if (showProgress) {
			showProgressDialog();
		}
		registerWithActivity(activity, this);
		super.onPreExecute();
	}

	@Override
	public void onPostExecute(Object result) {
		// The result is always null; handleResponse reads the stored fields instead.
		handleResponse((String) result);
	}

	public abstract void onResponse(String respons) throws JSONException, ParseException;

	protected abstract void addParams(Map<String, Object> retMap);

	public HttpTask setShowProgress(boolean showProgress) {
		this.showProgress = showProgress;
		return this;
	}

	protected String request(Void... params) {
		// Returns before the try block, so the singleton claim is not taken and the finally step
		// does not run.
		if (DeviceInfo.getNetworkType(activity) == NetworkType.DISABLE) {
			error = new NoNetworkException(this);
			responseText = null;
			return null;
		}

		HttpStatistics stats = new HttpStatistics();
		DebugLog.addRecord(stats);
		try {
			startTime = System.currentTimeMillis();

			// A rejected instance never adds the class, and handleResponse skips removal for it,
			// so the running instance keeps its claim.
			if (singleton) {
				if (runningClasses.contains(this.getClass())) {
					throw new NetRestrictedException(this);
				} else {
					runningClasses.add(this.getClass());
				}
			}

			Map<String, String> headers = new HashMap<String, String>();
			addHeaders(headers);

			// These are set after addHeaders, so they replace subclass values with the same key.
			// referer comes from getFullUrl only when the subclass did not set that exact
			// lowercase key.
			headers.put("Accept-Charset", charset);
			headers.put("appVersionName", DeviceInfo.getAppVersionName(activity));
			headers.put("appVersionCode", DeviceInfo.getAppVersionCode(activity) + "");
			if (headers.get("referer") == null) {
				headers.put("referer", getFullUrl());
			}

			Map<String, Object> ps = new HashMap<String, Object>();
			addParams(ps);

			do {
				long startTime = System.currentTimeMillis();
				// Paths not starting with http are resolved against baseUrl, the same as in
				// getFullUrl.
				String path = url.startsWith("http") ? url : baseUrl() + url;
				URL url = buildUrl(method, path, ps);
				boolean hasFile = false;
				// Any File parameter starts the simulated progress ticker in ProgressHandler,
				// which posts every 200 ms until reportProgress clears it.
				for (Map.Entry<String, Object> entry : ps.entrySet()) {
					Object value = entry.getValue();
					if (value != null && value instanceof File) {
						hasFile = true;
						break;
					}
				}
				D.i("hasFile:" + hasFile);
				if (hasFile) {
					startProgressTicker();
				}
				HttpResponse response = new HttpRequestBuilder(activity).url(url).headers(headers)
						.encoding(charset).params(ps).setStats(stats).timeout(timeoutSeconds * 1000).build()
						.execute(method);
				// The body is decoded with the charset sent in Accept-Charset. With parseJson set,
				// a body that is not a JSON object raises JSONException, which becomes the error.
				responseText = new String(response.body, charset);
				if (parseJson) {
					jsonResult = new JSONObject(responseText);
				}
				if (hasFile) {
					reportProgress(100);
				}
				saveCookies(response.headers);
				long elapsed = System.currentTimeMillis() - startTime;
				// Pads each attempt to at least retryDelay ms: with a delay of 2000 and a 500 ms
				// request, the thread sleeps 1500 ms.
				if (retryEnabled && elapsed < retryDelay) {
					Thread.sleep(retryDelay - elapsed);
				}
				retriesLeft--;
			} while (retryEnabled && retryCondition != null && !retryCondition.accept(responseText) && retriesLeft > 0);
			return null;
		} catch (NetRestrictedException e) {
			error = e;
			responseText = null;
			return null;
		} catch (JSONException e) {
			error = e;
			responseText = null;
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			error = e;
			responseText = null;
			return null;
		} catch (Exception e) {
			error = e;
			responseText = null;
			return null;
		} finally {
			// Clears all pending ticker messages; -1 is not passed on to the listener.
			reportProgress(-1);
		}
	}

	private void startProgressTicker() {
		handler.sendEmptyMessage(0);
	}

	/**
	 * Removing every queued message stops the ticker; only positive values reach the listener.
	 */
	private void reportProgress(int i) {
		handler.removeCallbacksAndMessages(null);
		if (i > 0) {
			this.listener.onFileUploadProgress(i);
		}
	}

	@Override
	protected void dismissDialog() {
		super.dismissDialog();
		if (singleton) {
			runningClasses.remove(this.getClass());
		}
		this.listener.onCancelled();
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	protected void addHeaders(Map<String, String> params) {
	}

	/**
	 * Only the name=value part before the first semicolon of each Set-Cookie counts, and new names
	 * overwrite stored ones. Stored a=1;b=2 plus b=3; Path=/ saves a=1 and b=3, joined by
	 * semicolons in hash-map order.
	 */
	private void saveCookies(Map<String, List<String>> headers) {
		List<String> cookies = headers.get("Set-Cookie");
		if (cookies != null && cookies.size() > 0) {
			Map<String, String> cookieMap = new HashMap<String, String>();
			String oldCookies = IdStore.getCookie();
			parseCookieString(oldCookies, cookieMap);
			for (String cookie : cookies) {
				parseCookieString(cookie.split(";")[0], cookieMap);
			}
			StringBuilder sb = new StringBuilder();
			for (Map.Entry<String, String> cookie : cookieMap.entrySet()) {
				if (sb.length() != 0) {
					sb.append(";");
				}
				sb.append(cookie.getKey()).append("=").append(cookie.getValue());
			}
			IdStore.setCookie(sb.toString());
		}
	}

	@Override
	public BackgroundTask execute(Object[] params) {
		// Sends raw execute calls through the listener check.
		return this.executeChecked((Void[]) params);
	}

	public void handleResponse(String result) {
		// Releases the singleton claim unless this task was the one the claim rejected.
		running = false;
		if (singleton && !(error instanceof NetRestrictedException)) {
			runningClasses.remove(this.getClass());
		}
		if (error != null) {
			// On error the dialog closes regardless of dismissOnFinish.
			if (showProgress) {
				dismissProgressDialog();
			}
			this.listener.onNetError(error);
		} else {
			try {
				onResponse(responseText);
			} catch (JSONException e) {
				showUnknownError("协议json解析错误", e);
			} catch (ParseException e) {
				showUnknownError("协议日期格式错误", e);
			} catch (Exception e) {
				showUnknownError("协议解析错误", e);
			}
			// With dismissOnFinish false, the dialog stays open after onResponse until
			// dismissProgressDialog is called.
			if (dismissOnFinish) {
				if (showProgress) {
					dismissProgressDialog();
				}
			}
		}
	}

	private void showUnknownError(String string, Exception cause) {
		D.e(string);
		ExceptionUtil.logException(cause);
		new SimpleDialogBuilder(activity, true).setTitle("软件出错").setMessage("出现未知错误，请安装最新版本然后再试一次")
				.setPositiveText("确定").show().show();
	}

	/**
	 * Keeps only pieces with exactly one equals sign, so a=b=c or an empty string adds nothing.
	 */
	private void parseCookieString(String cookies, Map<String, String> cookieMap) {
		String[] values = cookies.split(";");
		for (String v : values) {
			String[] keyValue = v.split("=");
			if (keyValue.length == 2) {
				cookieMap.put(keyValue[0].trim(), keyValue[1].trim());
			}
		}
	}

	public void setUsePost(boolean usePost) {
		method = usePost ? "POST" : "GET";
	}

	public HttpTask setLoadingMessage(String loadingMessage) {
		this.loadingMessage = loadingMessage;
		return this;
	}

	protected String baseUrl() {
		return ConfigStrings.baseUrl;
	}

	public void setParseJson(boolean parseJson) {
		this.parseJson = parseJson;
	}

	public HttpTask setDismissOnFinish(boolean dismissOnFinish) {
		this.dismissOnFinish = dismissOnFinish;
		return this;
	}

	public String getFullUrl() {
		return url.startsWith("http") ? url : baseUrl() + url;
	}

	public void showMessage(String message) {
		// activity is declared as Activity, so this test fails only when it is null.
		if (activity instanceof Activity) {
			CroutonUtils.show(activity, "\n" + message + "\n", CroutonStyle.INFO);
		} else {
			new SimpleDialogBuilder(activity, true).setMessage(message).show().show();
		}
	}

	protected void showProgressDialog() {
		progressDialog = LoadingDialog.show(activity);
		progressDialog.setMessage(loadingMessage);

		progressDialog.setCancelable(cancelable);
		progressDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

		progressDialog.setOnCancelListener(new CancelListener(this));
		// If the window cannot show the dialog, the task is cancelled with interruption and the
		// dialog reference dropped; this happens before the future is handed to the executor.
		try {
			progressDialog.show();
		} catch (Exception e) {
			progressDialog = null;
			cancel(true);
			D.e("错误调用：界面已被销毁，Task");
		}
	};

	public void dismissProgressDialog() {
		if (progressDialog != null) {
			try {
				progressDialog.dismiss();
			} catch (Exception e) {
				ExceptionUtil.logException(e);
			} finally {
				// Cleared even when dismiss throws, so a repeated call does nothing.
				progressDialog = null;
			}
		}
	}

	/**
	 * execute, load and start each just call executeWithListener.
	 */
	public <T> T execute(BaseHttpCallback listener) {
		return executeWithListener(listener);
	}

	public <T> T load(BaseHttpCallback listener) {
		return executeWithListener(listener);
	}

	public <T> T start(BaseHttpCallback listener) {
		return executeWithListener(listener);
	}

	public HttpTask setShowLoading(boolean showLoading) {
		return setShowProgress(showLoading);
	}
}
