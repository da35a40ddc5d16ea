package com.jalvadex.base.net;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Wraps the worker. When it ends without the worker having run (cancelled early), the task still
 * gets its finish call, which routes to onCancelled.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
class TaskFuture extends FutureTask {

	final BackgroundTask task;

	TaskFuture(BackgroundTask task, TaskWorker worker) {
		super(worker);
		this.task = task;
	}

	@Override
	protected void done() {
		try {
			task.postResultIfNotCancelled(get());
		} catch (InterruptedException e) {
			android.util.Log.w("TaskFuture", e);
		} catch (ExecutionException e) {
			throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
		} catch (CancellationException e) {
			task.postResultIfNotCancelled(null);
		}
	}
}
