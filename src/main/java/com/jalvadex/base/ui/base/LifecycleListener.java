package com.jalvadex.base.ui.base;

/**
 * Receives the lifecycle calls of the BaseActivity it is added to. Each call goes to
 * onLifecycleEvent unless overridden.
 */
public class LifecycleListener {

	public void onLifecycleEvent() {
	}

	public void onStart() {
		onLifecycleEvent();
	}

	public void onRestart() {
		onLifecycleEvent();
	}

	public void onResume() {
		onLifecycleEvent();
	}

	public void onPostResume() {
		onLifecycleEvent();
	}

	public void onPause() {
		onLifecycleEvent();
	}

	public void onStop() {
		onLifecycleEvent();
	}

	public void onDestroy() {
		onLifecycleEvent();
	}
}
