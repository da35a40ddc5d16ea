/*
 * Mutable request description shared by HttpRequestBuilder and HttpExecutor; prepare turns params
 * into a form body for POST, or sets multipart when any value is a File.
 */
package com.jalvadex.base.http;

import android.content.Context;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.Map;

class HttpRequestParams {
	Context context;
	Map<String, Object> params;
	Map<String, String> headers;
	String encoding = "UTF-8";
	int timeout = 30;
	URL url;
	byte[] body;
	String method = "POST";
	boolean multipart = false;

	HttpStatistics stats;

	/**
	 * 拼装参数,遇到文件时返回true
	 */
	private boolean appendParams(StringBuilder sb, Map<String, Object> params) {
		if (params == null)
			return false;
		int i = 0;
		for (Map.Entry<String, Object> e : params.entrySet()) {
			if (i > 0)
				sb.append("&");
			Object vv = e.getValue();
			if (vv != null && vv instanceof File) {
				// prepare discards the partly built string in this case.
				return true;
			}
			// Example: {a=1, b=null} gives "a=1&b="; keys and values are joined as given, with no
			// escaping here.
			String k = e.getKey(), v = vv == null ? "" : vv.toString();
			sb.append(k).append("=").append(v);
			i++;
		}
		return false;
	}

	HttpExecutor attach(HttpExecutor request) {
		request.request = this;
		return request;
	}

	public void prepare() throws UnsupportedEncodingException {
		if (stats == null)
			stats = new HttpStatistics();
		if ("POST".equals(method)) {
			StringBuilder sb = new StringBuilder();
			boolean multiPart = this.appendParams(sb, params);
			if (multiPart) {
				this.multipart = true;
			} else {
				// Null or empty params give an empty body.
				body = sb.toString().getBytes(encoding);
			}

		}
	}
}
