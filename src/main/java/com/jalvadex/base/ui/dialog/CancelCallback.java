/*
 * Callback that runs after the negative button in SimpleDialogBuilder.showWithCallbacks has
 * dismissed the dialog.
 */
package com.jalvadex.base.ui.dialog;

public interface CancelCallback {
	void cancel() ;
}
