package com.jalvadex.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.jalvadex.base.ui.dialog.DialogRootLayout;

/**
 * Another name for DialogRootLayout (reports the soft keyboard showing and hiding).
 */
public class ZLinearLayout extends DialogRootLayout {

	public ZLinearLayout(Context context) {
		super(context);
	}

	public ZLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
