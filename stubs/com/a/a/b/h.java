/*
 * Stand-in for the obfuscated name of Universal Image Loader's ImageLoaderConfiguration: holds the
 * real UIL 1.9.5 configuration built by j.
 */
package com.a.a.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class h {

	final ImageLoaderConfiguration configuration;

	h(ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}
}
