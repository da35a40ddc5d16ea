/*
 * On the handler's thread, what 1 finishes the task with the first data item, and what 2 passes
 * the data to onProgressUpdate.
 */
package com.jalvadex.base.net;

import android.os.Handler;
import android.os.Message;

class ResultHandler extends Handler {
	@SuppressWarnings("rawtypes")
	@Override
	public void handleMessage(Message msg) {
		TaskResult result = (TaskResult) msg.obj;
		switch (msg.what) {
		case 1:
			result.task.finish(result.data[0]);
			break;
		case 2:
			result.task.onProgressUpdate(result.data);
			break;
		}
	}
}
