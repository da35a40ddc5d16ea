/*
 * Unchecked exception that carries its HttpTask, and onNetError answers it with a dialog that
 * offers Wi-Fi settings.
 */
package com.jalvadex.base.net;

class NoNetworkException extends RuntimeException {
	final HttpTask task;

	NoNetworkException(HttpTask task) {
		this.task = task;
	}
}
