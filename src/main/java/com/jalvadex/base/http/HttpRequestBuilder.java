/*
 * Fluent builder that fills one HttpRequestParams and hands it to a new HttpExecutor through
 * attach. The executor keeps a reference to the same params object, so setters called after build
 * still change what it sends; the HTTP method is chosen later by HttpExecutor.execute.
 */
package com.jalvadex.base.http;

import android.content.Context;

import java.net.URL;
import java.util.Map;

public class HttpRequestBuilder {
    HttpRequestParams request = new HttpRequestParams();

    public HttpRequestBuilder(Context context) {
        request.context = context;
    }

    public HttpExecutor build() {
        return request.attach(new HttpExecutor());
    }

    /**
     * Milliseconds, passed to both the connect and read timeouts.
     */
    public HttpRequestBuilder timeout(int timeout) {
        this.request.timeout = timeout;
        return this;
    }

    public HttpRequestBuilder setStats(HttpStatistics stats) {
        this.request.stats = stats;
        return this;
    }

    public HttpRequestBuilder encoding(String encoding) {
        this.request.encoding = encoding;
        return this;
    }

    public HttpRequestBuilder url(URL url) {
        this.request.url = url;
        return this;
    }

    public HttpRequestBuilder params(Map<String, Object> params) {
        this.request.params = params;
        return this;
    }

    public HttpRequestBuilder headers(Map<String, String> headers) {
        this.request.headers = headers;
        return this;
    }

}
