/*
 * Click handler that forwards any tap on its view to CreateShopActivity.submit, ignoring which
 * view fired.
 */
package com.jalvadex.wxd.ui.login;

import android.view.View;

final class CreateShopClickListener implements View.OnClickListener {
	final CreateShopActivity activity;

	CreateShopClickListener(CreateShopActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onClick(View view) {
        this.activity.submit();
    }
}
