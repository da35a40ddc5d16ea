/*
 * Decodes the photo at the activity's photoPath on a worker thread and reports to the activity's
 * mainHandler. Message 200 carries the parsed text, and message 300 means no code was found. The
 * progress dialog is dismissed after the message is sent, in both cases.
 */
package com.jalvadex.wxd.ui.common;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Message;

import com.google.zxing.Result;
import com.google.zxing.client.common.BitmapUtils;
import com.google.zxing.client.decode.BitmapDecoder;
import com.google.zxing.client.result.ResultParser;

class DecodeImageRunnable implements Runnable {
	final CaptureActivity activity;
	final ProgressDialog dialog;

	DecodeImageRunnable(CaptureActivity context, ProgressDialog dialog) {
		this.activity = context;
		this.dialog = dialog;
	}

	@Override
	public void run() {

		Bitmap scanBitmap = BitmapUtils.getCompressedBitmap(activity.photoPath);
		Result rawResult = new BitmapDecoder(activity).getRawResult(scanBitmap);
		if (rawResult != null) {
			Message m = activity.mainHandler.obtainMessage();
			m.what = 200;
			m.obj = ResultParser.parseResult(rawResult).toString();
			activity.mainHandler.sendMessage(m);
		} else {
			Message m = activity.mainHandler.obtainMessage();
			m.what = 300;
			activity.mainHandler.sendMessage(m);
		}
		dialog.dismiss();
	}
}
