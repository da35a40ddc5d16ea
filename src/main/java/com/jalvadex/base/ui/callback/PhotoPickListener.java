/*
 * Callers implement only onPhotoPicked; the default onPhotoReady forwards each ready photo file to
 * it.
 */
package com.jalvadex.base.ui.callback;

import com.jalvadex.base.ui.photo.PhotoCallback;

import java.io.File;

/**
 * A PhotoCallback whose onPhotoReady is onPhotoPicked.
 */
public interface PhotoPickListener extends PhotoCallback {

	void onPhotoPicked(File file);

	@Override
	default void onPhotoReady(File photo) {
		onPhotoPicked(photo);
	}
}
