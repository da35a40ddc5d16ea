/*
 * Simulates upload progress: each message reports a value and reposts itself 200 ms later.
 */
package com.jalvadex.base.net;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
	final HttpTask task;

	ProgressHandler(HttpTask task) {
		this.task = task;
	}

	@Override
	public void handleMessage(Message msg) {
		int progress;

		// Grows with the log of elapsed ms: at 1000 ms, log1p gives 6.91, minus 1.3 is 5.61, times
		// 10 is 56.
		progress = (int) (10 * (Math.log1p(System.currentTimeMillis() - task.startTime) - 1.3));
		progress = progress >= 100 ? 99 : progress;

		task.listener.onFileUploadProgress(progress);

		task.handler.sendEmptyMessageDelayed(0, 200L);
	}
}
