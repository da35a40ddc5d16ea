/*
 * A Callable holding the parameters that executeOnExecutor sets before submission.
 */
package com.jalvadex.base.net;

import java.util.concurrent.Callable;

abstract class TaskWorker<Params, Result> implements Callable<Result> {
	Params[] params;
}
