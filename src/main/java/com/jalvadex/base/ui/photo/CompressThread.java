/*
 * Compresses a camera photo off the main thread and posts the result file to the callback through
 * the picker's main-looper handler.
 */
package com.jalvadex.base.ui.photo;

import com.jalvadex.base.io.storage.StorageUtil;

import java.io.File;
import java.util.Date;

class CompressThread extends Thread {
	
	final PhotoPicker picker;
	
	CompressThread(PhotoPicker picker) {
		super();
		this.picker = picker;
	}
	
	@Override
	public void run() {
		File comFile = new File(StorageUtil.getDir("temp"), "temp" 
				+ new Date().getTime()+".jpg");
		
		File source;
		if ( picker.maxBytes > 0 ) {
			source = PhotoPicker.compressToLimit(picker.sourceFile, comFile, 75, picker.maxBytes);
		} else {
			source = PhotoPicker.compressToFile(picker.sourceFile, comFile, picker.quality );
		}
		
		// Only a non-empty output replaces the camera original, which is then deleted; after any
		// failure the original itself is delivered instead.
		if ( source != null && source.exists() && source.length() > 0 ) {
			picker.sourceFile.delete();
		} else {
			source = picker.sourceFile;
		}
		
		if ( picker.callback != null ) {
			picker.handler.post( new ResultRunnable(picker.callback, source) );
		}
	}
	
}
