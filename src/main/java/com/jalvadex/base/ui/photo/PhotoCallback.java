/*
 * Receives the final photo file once picking, cropping or compression finishes.
 */
package com.jalvadex.base.ui.photo;

import java.io.File;

public interface PhotoCallback {
	
	public void onPhotoReady(File photo);
	
}
