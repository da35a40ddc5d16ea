package com.jalvadex.wxd.ui.common.webjs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Bridge between a page and the app. After each page load, loadWebViewJavascriptBridgeJs puts a
 * window.WebViewJavascriptBridge object into the page (and fires "WebViewJavascriptBridgeReady").
 * The page calls callHandler(name, data, callback) or send(data, callback); the handler registered
 * under that name (send: the default handler) runs on the main thread, and its answer goes back
 * to the page's callback.
 */
public class WebViewJavascriptBridge {

	public interface WVJBHandler {
		void handle(String data, WVJBResponseCallback jsCallback);
	}

	public interface WVJBResponseCallback {
		void callback(String data);
	}

	private static final String INTERFACE_NAME = "_WebViewJavascriptBridge";

	private static final String BRIDGE_JS = "(function(){"
			+ "if(window.WebViewJavascriptBridge){return;}"
			+ "var callbacks={},uid=1,handlers={};"
			+ "function _send(name,data,cb){var id=null;"
			+ "if(cb){id='cb_'+(uid++)+'_'+new Date().getTime();callbacks[id]=cb;}"
			+ "if(typeof data!='string'&&data!=null){data=JSON.stringify(data);}"
			+ INTERFACE_NAME + "._handleMessageFromJs(data==null?null:data,id,name==null?null:name);}"
			+ "window.WebViewJavascriptBridge={"
			+ "init:function(h){},"
			+ "send:function(data,cb){_send(null,data,cb);},"
			+ "callHandler:function(name,data,cb){_send(name,data,cb);},"
			+ "registerHandler:function(name,h){handlers[name]=h;},"
			+ "_handleMessageFromJava:function(msg){var cb=callbacks[msg.responseId];"
			+ "if(cb){delete callbacks[msg.responseId];cb(msg.responseData);}}};"
			+ "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
			+ "document.dispatchEvent(e);})();";

	final Activity activity;
	final WebView webView;
	final WVJBHandler messageHandler;
	final Map<String, WVJBHandler> messageHandlers = new HashMap<String, WVJBHandler>();

	@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
	public WebViewJavascriptBridge(Activity activity, WebView webView, WVJBHandler handler) {
		this.activity = activity;
		this.webView = webView;
		this.messageHandler = handler;
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(this, INTERFACE_NAME);
	}

	public void registerHandler(String handlerName, WVJBHandler handler) {
		messageHandlers.put(handlerName, handler);
	}

	/** Called from the page's onPageFinished: installs the bridge object in the loaded page. */
	public void loadWebViewJavascriptBridgeJs(WebView webView) {
		webView.loadUrl("javascript:" + BRIDGE_JS);
	}

	/** Called by the page (on the WebView's JavaScript thread). */
	@JavascriptInterface
	public void _handleMessageFromJs(final String data, final String callbackId, String handlerName) {
		final WVJBHandler handler = handlerName == null ? messageHandler : messageHandlers.get(handlerName);
		if (handler == null) {
			return;
		}
		final WVJBResponseCallback responseCallback = new JsResponseCallback(callbackId);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				handler.handle(data, responseCallback);
			}
		});
	}

	/** Sends a handler's answer back to the page's callback; does nothing when the page gave none. */
	class JsResponseCallback implements WVJBResponseCallback {
		final String callbackId;

		JsResponseCallback(String callbackId) {
			this.callbackId = callbackId;
		}

		@Override
		public void callback(String data) {
			if (callbackId == null) {
				return;
			}
			try {
				JSONObject message = new JSONObject();
				message.put("responseId", callbackId);
				message.put("responseData", data);
				final String script = "javascript:WebViewJavascriptBridge._handleMessageFromJava("
						+ message.toString().replace("%", "%25") + ");";
				webView.post(new Runnable() {
					@Override
					public void run() {
						webView.loadUrl(script);
					}
				});
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
