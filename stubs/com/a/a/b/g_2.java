/*
 * Stand-in for the obfuscated name of Universal Image Loader's ImageLoader. Every call is handed
 * on to the real UIL 1.9.5 loader (ImageLoader.getInstance()), so code that uses the real class
 * directly shares the same configured instance.
 */
package com.a.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class g_2 {

	private static final g_2 instance = new g_2();

	private g_2() {
	}

	/** getInstance */
	public static g_2 a() {
		return instance;
	}

	private static ImageLoader loader() {
		return ImageLoader.getInstance();
	}

	/** init */
	public void a(h configuration) {
		loader().init(configuration.configuration);
	}

	/** displayImage(uri, imageView) */
	public void a(String uri, ImageView imageView) {
		loader().displayImage(uri, imageView);
	}

	/** displayImage(uri, imageView, options) */
	public void a(String uri, ImageView imageView, d_2 options) {
		loader().displayImage(uri, imageView, d_2.unwrap(options));
	}

	/** displayImage(uri, imageView, listener) */
	public void a(String uri, ImageView imageView, ImageLoadingListener listener) {
		loader().displayImage(uri, imageView, listener);
	}

	/** displayImage(uri, imageView, options, listener) */
	public void a(String uri, ImageView imageView, d_2 options, ImageLoadingListener listener) {
		loader().displayImage(uri, imageView, d_2.unwrap(options), listener);
	}

	/** loadImage(uri, listener) */
	public void a(String uri, ImageLoadingListener listener) {
		loader().loadImage(uri, listener);
	}

	/** loadImage(uri, options, listener) */
	public void a(String uri, d_2 options, ImageLoadingListener listener) {
		loader().loadImage(uri, d_2.unwrap(options), listener);
	}
}
