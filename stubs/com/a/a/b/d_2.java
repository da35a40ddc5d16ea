/*
 * Stand-in for the obfuscated name of Universal Image Loader's DisplayImageOptions: holds the real
 * UIL 1.9.5 options built by f_2.
 */
package com.a.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class d_2 {

	final DisplayImageOptions options;

	d_2(DisplayImageOptions options) {
		this.options = options;
	}

	static DisplayImageOptions unwrap(d_2 options) {
		return options == null ? null : options.options;
	}
}
