/*
 * Marks the task invoked, then runs its background work at background thread priority and posts
 * the result.
 */
package com.jalvadex.base.net;

import android.os.Process;

class TaskCallable extends TaskWorker {
	final BackgroundTask task;

	TaskCallable(BackgroundTask task) {
		this.task = task;
	}

	@Override
	public Object call() {
		task.taskInvoked.set(true);

		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
		return task.postResult(task.doInBackground(params));
	}
}
