/*
 * Stand-in for the obfuscated name of Universal Image Loader's DisplayImageOptions.Builder: each
 * setter is handed on to the real UIL 1.9.5 builder.
 */
package com.a.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class f_2 {

	private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

	/** showImageOnLoading */
	public f_2 a(int imageRes) {
		builder.showImageOnLoading(imageRes);
		return this;
	}

	/** showImageForEmptyUri */
	public f_2 b(int imageRes) {
		builder.showImageForEmptyUri(imageRes);
		return this;
	}

	/** showImageOnFail */
	public f_2 c(int imageRes) {
		builder.showImageOnFail(imageRes);
		return this;
	}

	/** delayBeforeLoading */
	public f_2 d(int delayInMillis) {
		builder.delayBeforeLoading(delayInMillis);
		return this;
	}

	/** resetViewBeforeLoading */
	public f_2 a(boolean reset) {
		builder.resetViewBeforeLoading(reset);
		return this;
	}

	/** cacheInMemory */
	public f_2 b(boolean cache) {
		builder.cacheInMemory(cache);
		return this;
	}

	/** cacheOnDisk */
	public f_2 c(boolean cache) {
		builder.cacheOnDisk(cache);
		return this;
	}

	/** considerExifParams */
	public f_2 d(boolean consider) {
		builder.considerExifParams(consider);
		return this;
	}

	/** build */
	public d_2 a() {
		return new d_2(builder.build());
	}
}
