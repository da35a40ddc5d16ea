package com.jalvadex.base.net;

/**
 * Status moves only PENDING, RUNNING, FINISHED. Execute rejects any state but PENDING.
 */
public enum TaskStatus {
	/**
	 * Indicates that the task has not been executed yet.
	 */
	PENDING,

	/**
	 * Indicates that the task is running.
	 */
	RUNNING,

	/**
	 * Indicates that the task has finished.
	 */
	FINISHED,
}
