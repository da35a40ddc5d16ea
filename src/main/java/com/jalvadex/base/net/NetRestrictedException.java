/*
 * Checked exception that carries the HttpTask it concerns, and onNetError ignores it without
 * showing anything.
 */
package com.jalvadex.base.net;

class NetRestrictedException extends Exception {
	final HttpTask task;

	NetRestrictedException(HttpTask task) {
		this.task = task;
	}
}
