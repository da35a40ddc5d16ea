/*
 * Names pool threads "AsyncTask #1", "AsyncTask #2" and so on, counting across every thread this
 * factory makes.
 */
package com.jalvadex.base.net;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class NamedThreadFactory implements ThreadFactory {
	private final AtomicInteger count = new AtomicInteger(1);

	public Thread newThread(Runnable r) {
		return new Thread(r, "AsyncTask #" + count.getAndIncrement());
	}
}
