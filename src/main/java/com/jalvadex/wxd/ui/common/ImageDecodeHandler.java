/*
 * Turns decode outcomes posted to this handler into UI feedback: code 200 hands the decoded string
 * to CaptureActivity.deliverResult with the source label "图片", and 300 shows a short failure
 * toast. Any other code only reaches the base handler.
 */
package com.jalvadex.wxd.ui.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ImageDecodeHandler extends Handler {
	final CaptureActivity captureActivity;

	public ImageDecodeHandler(CaptureActivity captureActivity, Activity activity) {
		this.captureActivity = captureActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		// 200: 图片解析成功, 300: 图片解析失败
		switch (msg.what) {
		case 200:
			String result = (String) msg.obj;
			CaptureActivity.deliverResult(captureActivity, result, "图片");
			break;

		case 300:
			Toast.makeText(captureActivity, "解析图片失败", Toast.LENGTH_SHORT)
					.show();
			break;
		}
		super.handleMessage(msg);
	}
}
