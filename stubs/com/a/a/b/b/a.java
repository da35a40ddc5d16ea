/*
 * Stand-in for the obfuscated name of Universal Image Loader's BaseImageDecoder: the real UIL 1.9.5
 * decoder.
 */
package com.a.a.b.b;

import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;

public class a extends BaseImageDecoder {

	public a(boolean loggingEnabled) {
		super(loggingEnabled);
	}
}
