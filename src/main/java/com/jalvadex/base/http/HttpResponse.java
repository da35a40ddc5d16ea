/*
 * Immutable result of HttpExecutor.execute; success is always true there, and body may be null
 * after a failed gunzip or repeated redirects.
 */
package com.jalvadex.base.http;

import java.util.List;
import java.util.Map;

public class HttpResponse {

	public final boolean success;

	public final byte[] body;

	public final Map<String, List<String>> headers;

	public HttpResponse(boolean success, byte[] body,
			Map<String, List<String>> headers) {
		this.success = success;
		this.body = body;
		this.headers = headers;
	}
}
