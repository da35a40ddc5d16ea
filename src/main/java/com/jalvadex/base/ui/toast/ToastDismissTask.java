/*
 * Dismisses ToastUtil's current dialog, if any; an IllegalArgumentException, as from a detached
 * window, is printed and ignored.
 */
package com.jalvadex.base.ui.toast;

class ToastDismissTask implements Runnable {

	final ToastUtil owner;
	
	ToastDismissTask( ToastUtil owner ) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		if ( owner.dialog != null ) {
			try {
				owner.dialog.dismiss();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
	}

}
