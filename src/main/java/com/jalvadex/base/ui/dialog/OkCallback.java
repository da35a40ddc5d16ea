/*
 * Callback that runs after a positive button has dismissed a dialog built by SimpleDialogBuilder.
 */
package com.jalvadex.base.ui.dialog;

public interface OkCallback {
	void ok() ;
}
