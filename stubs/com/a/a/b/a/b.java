/*
 * Stand-in for the obfuscated name of Universal Image Loader's FailReason: wraps the real UIL
 * 1.9.5 reason handed to a com.a.a.b.f.a listener.
 */
package com.a.a.b.a;

import com.nostra13.universalimageloader.core.assist.FailReason;

public class b {

	final FailReason reason;

	public b(FailReason reason) {
		this.reason = reason;
	}
}
