/*
 * Looks up a child view by id and casts it to the type the caller assigns.
 */
package com.jalvadex.base.ui.view;

import android.view.View;

/**
 * Typed findViewById.
 */
public class ViewFinder {

	@SuppressWarnings("unchecked")
	public static <T extends View> T find(View parent, int id) {
		// The cast is unchecked, so a wrong type fails at the caller's assignment.
		return (T) parent.findViewById(id);
	}

	public static <T extends View> T findView(View parent, int id) {
		return find(parent, id);
	}
}
