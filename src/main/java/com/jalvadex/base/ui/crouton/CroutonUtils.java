package com.jalvadex.base.ui.crouton;

import android.app.Activity;

public class CroutonUtils {

	/**
	 * Queues a text crouton on the activity.
	 */
	public static void show(Activity activity, String text, CroutonStyle style) {
		Crouton.makeText(activity, text, style).show();
	}
}
