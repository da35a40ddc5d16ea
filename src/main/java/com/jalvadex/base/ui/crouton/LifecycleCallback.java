package com.jalvadex.base.ui.crouton;

/**
 * Told when a crouton appears and when it is removed.
 */
public interface LifecycleCallback {

	void onDisplayed();

	void onRemoved();
}
