/*
 * Stand-in for the obfuscated name of Universal Image Loader's ImageLoadingListener. It is a real
 * UIL 1.9.5 ImageLoadingListener whose callbacks are handed on to the obfuscated method names the
 * app's listeners implement.
 */
package com.a.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public interface a extends ImageLoadingListener {

	/** onLoadingStarted */
	void a(String imageUri, View view);

	/** onLoadingComplete */
	void a(String imageUri, View view, Bitmap loadedImage);

	/** onLoadingFailed */
	void a(String imageUri, View view, com.a.a.b.a.b failReason);

	/** onLoadingCancelled */
	void b(String imageUri, View view);

	@Override
	default void onLoadingStarted(String imageUri, View view) {
		a(imageUri, view);
	}

	@Override
	default void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		a(imageUri, view, loadedImage);
	}

	@Override
	default void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		a(imageUri, view, new com.a.a.b.a.b(failReason));
	}

	@Override
	default void onLoadingCancelled(String imageUri, View view) {
		b(imageUri, view);
	}
}
