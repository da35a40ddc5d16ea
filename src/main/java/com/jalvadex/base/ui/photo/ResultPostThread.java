/*
 * Compresses a gallery-picked photo off the main thread and posts the result file to the callback
 * on the main looper.
 */
package com.jalvadex.base.ui.photo;

import com.jalvadex.base.io.storage.StorageUtil;

import java.io.File;
import java.util.Date;

class ResultPostThread extends Thread {
	
	final PhotoPicker picker;
	
	ResultPostThread(PhotoPicker picker) {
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
			source = PhotoPicker.compressToFile(picker.sourceFile, comFile, picker.quality);
		}
		// The picked original is never deleted here; a null result just falls back to delivering
		// it unchanged.
		if ( source == null ) {
			source = picker.sourceFile;
		}
		
		if ( picker.callback != null ) {
			picker.handler.post( new ResultRunnable(picker.callback, source) );
		}
	}
}
