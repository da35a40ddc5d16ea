/*
 * Runs work on a shared thread pool and delivers the result through a static handler. execute
 * checks that the task is still pending and marks it running, then calls onPreExecute on the
 * calling thread, stores the parameters in the worker and submits the future. The worker runs
 * doInBackground and posts its result. The handler then calls finish, which picks onCancelled or
 * onPostExecute and marks the task finished.
 */
package com.jalvadex.base.net;

import android.app.Dialog;
import android.os.Message;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BackgroundTask<Params, Progress, Result> {

	/**
	 * With 4 processors the pool keeps 5 core threads and grows toward 9 only once 128 tasks are
	 * queued. Extra threads retire after 1 second idle, and further tasks are rejected with
	 * RejectedExecutionException.
	 */
	private static final int cpuCount = Runtime.getRuntime().availableProcessors();
	private static final int corePoolSize = cpuCount + 1;
	private static final int maxPoolSize = cpuCount * 2 + 1;
	private static final ThreadFactory threadFactory = new NamedThreadFactory();
	private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(128);

	public static final Executor threadPoolExecutor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 1,
			TimeUnit.SECONDS, workQueue, threadFactory);

	private static final ResultHandler mainHandler = new ResultHandler();

	private final TaskWorker<Params, Result> worker;
	private final FutureTask<Result> future;

	/**
	 * Moves from PENDING to RUNNING in executeOnExecutor and to FINISHED in finish, so each
	 * instance runs only once.
	 */
	private volatile TaskStatus status = TaskStatus.PENDING;

	private final AtomicBoolean cancelled = new AtomicBoolean();
	/**
	 * Set by TaskCallable when the background call starts; postResultIfNotCancelled then leaves
	 * posting to that call.
	 */
	final AtomicBoolean taskInvoked = new AtomicBoolean();

	private static volatile Executor defaultExecutor = threadPoolExecutor;

	private boolean showDialog = false;
	private Dialog dialog;

	protected abstract Result doInBackground(Params... params);

	/**
	 * 默认在显示progdialog,执行doInBackground之前，这里可以复写
	 */
	protected void onPreExecute() {
		if (showDialog && dialog != null && !dialog.isShowing()) {
			dialog.show();
		}
		;
	};

	protected void onProgressUpdate(Progress... progresses) {

	}

	/**
	 * 默认在取消显示progdialog,执行完doInBackground之后，这里可以复写
	 */
	protected void onPostExecute(Result result) {
		if (showDialog && dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		;
	}

	/**
	 * @param mayInterruptIfRunning
	 *            true if the thread executing this task should be interrupted;
	 *            otherwise, in-progress tasks are allowed to complete.
	 */
	public final boolean cancel(boolean mayInterruptIfRunning) {
		// The flag is set before the future is cancelled, so finish chooses onCancelled even if a
		// result still arrives.
		cancelled.set(true);
		return future.cancel(mayInterruptIfRunning);
	}

	protected void dismissDialog() {
		if (showDialog && dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	protected void onCancelled(Result resut) {
		dismissDialog();
	}

	public final boolean isCancelled() {
		return cancelled.get();
	}

	public BackgroundTask(boolean showDialog, Dialog dialog) {
		this.showDialog = showDialog;
		this.dialog = dialog;
		worker = new TaskCallable(this);
		future = new TaskFuture(this, worker);
	}

	public BackgroundTask<Params, Progress, Result> execute(Params... params) {
		return this.executeOnExecutor(defaultExecutor, params);
	}

	private final BackgroundTask<Params, Progress, Result> executeOnExecutor(Executor executor, Params... params) {
		// A second execute throws; the default branch cannot be reached, because PENDING never
		// enters this block.
		if (status != TaskStatus.PENDING) {
			switch (status) {
			case RUNNING:
				throw new IllegalStateException("Cannot execute task: the task is already running.");
			case FINISHED:
				throw new IllegalStateException(
						"Cannot execute task: the task has already been executed (a task can be executed only once)");
			default:
				break;
			}
		}
		status = TaskStatus.RUNNING;

		onPreExecute();

		// Parameters are stored before submission, so the pool thread sees them when call runs.
		worker.params = params;
		executor.execute(future);

		return this;
	}

	void postResultIfNotCancelled(Result result) {
		if (!taskInvoked.get()) {
			postResult(result);
		}
	}

	Result postResult(Result result) {
		@SuppressWarnings("unchecked")
		Message message = mainHandler.obtainMessage(1, new TaskResult<Result>(this, result));
		message.sendToTarget();
		return result;
	}

	void finish(Result result) {
		if (isCancelled()) {
			onCancelled(result);
		} else {
			onPostExecute(result);
		}
		status = TaskStatus.FINISHED;
	}

}
