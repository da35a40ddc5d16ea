/*
 * Small view helpers: generic findView casts the lookup result to the caller's expected type, the
 * visibility helpers apply one flag to several views, and moveCursorToEnd places each EditText's
 * cursor after its text.
 */
package com.jalvadex.wxd.base.tip;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

public class ViewUtils {

	/**
	 * The cast is unchecked, so a wrong expected type shows up as a ClassCastException where the
	 * result is assigned.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends View> T findView(Activity activity, int viewId) {
		return (T) activity.findViewById(viewId);
	}

	@SuppressWarnings("unchecked")
	public static <T extends View> T findView(View parentView, int viewId) {
		return (T) parentView.findViewById(viewId);
	}

	/**
	 * true hides every view with GONE and false makes every view VISIBLE.
	 */
	public static void setViewsVisible(boolean isGone, View... views) {
		for (View view : views) {
			view.setVisibility(isGone ? View.GONE : View.VISIBLE);
		}
	}

	/** setViewsVisible under the name the home screen uses; true means GONE. */
	public static void setViewsGone(boolean isGone, View... views) {
		setViewsVisible(isGone, views);
	}

	public static void moveCursorToEnd(EditText... editTexts) {
		for (EditText editText : editTexts) {
			editText.setSelection(editText.getText().length());
		}
	}

}
