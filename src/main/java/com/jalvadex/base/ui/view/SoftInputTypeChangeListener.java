package com.jalvadex.base.ui.view;

import com.jalvadex.base.ui.dialog.SoftInputType;
import com.jalvadex.base.ui.dialog.SoftInputTypeListener;

/**
 * Another name for SoftInputTypeListener, whose onSoftInputTypeChanged is change.
 */
public interface SoftInputTypeChangeListener extends SoftInputTypeListener {

	void change(SoftInputType type);

	@Override
	default void onSoftInputTypeChanged(SoftInputType type) {
		change(type);
	}
}
