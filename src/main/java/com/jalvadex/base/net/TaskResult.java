/*
 * Pairs a task with the data values a handler message carries.
 */
package com.jalvadex.base.net;

class TaskResult<Data> {

	final BackgroundTask task;
	final Data[] data;

	TaskResult(BackgroundTask task, Data... data) {
		this.task = task;
		this.data = data;
	}
}
