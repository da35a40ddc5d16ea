/*
 * Callback that DialogRootLayout calls from onMeasure each time it detects the keyboard appearing
 * or going away.
 */
package com.jalvadex.base.ui.dialog;

public interface SoftInputTypeListener {

	public void onSoftInputTypeChanged(SoftInputType type);
	
}
