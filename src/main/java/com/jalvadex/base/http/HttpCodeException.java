/*
 * IOException raised by HttpExecutor.readResponse for any status other than 200, 301 or 302;
 * getHttpCode returns that status.
 */
package com.jalvadex.base.http;

import java.io.IOException;

public class HttpCodeException  extends IOException {
	int httpCode = 0;
	
	public HttpCodeException(int httpCode){
		super("httpCode:" + httpCode);
		this.httpCode = httpCode;
	}
	
	public int getHttpCode(){
		return httpCode;
	}

}
