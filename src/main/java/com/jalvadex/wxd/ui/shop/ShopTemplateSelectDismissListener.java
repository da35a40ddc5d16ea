/*
 * Toast-dismiss callback for a template update; dismissing the message takes no further action and
 * the activity stays open.
 */
package com.jalvadex.wxd.ui.shop;

import com.jalvadex.base.ui.toast.ToastDismissCallback;

class ShopTemplateSelectDismissListener implements ToastDismissCallback {

	final ShopTemplateSelectCallback parent;

	ShopTemplateSelectDismissListener(ShopTemplateSelectCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onDismiss() {
	}
}
