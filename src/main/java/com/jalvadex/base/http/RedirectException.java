/*
 * Checked exception that readResponse throws on 301 or 302; executeRequest catches it and follows
 * Location.
 */
package com.jalvadex.base.http;

/**
 * 重定向异常
 * 
 */
class RedirectException  extends Exception {
	
	int redirectCode = 0;

	public RedirectException(int redirectCode) {
		super("redirect:" + redirectCode);
		this.redirectCode = redirectCode;
	}

}
