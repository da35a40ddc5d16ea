/*
 * Adapts PhotoCallback so an implementer writes only onImagePicked, which receives the photo file
 * that onPhotoReady is given.
 */
package com.jalvadex.base.ui.picker;

import com.jalvadex.base.ui.photo.PhotoCallback;

import java.io.File;

/**
 * A PhotoCallback whose onPhotoReady is onImagePicked.
 */
public interface OnImagePickedListener extends PhotoCallback {

	void onImagePicked(File file);

	@Override
	default void onPhotoReady(File photo) {
		onImagePicked(photo);
	}
}
