/*
 * Starts ImportantInfoActivity when clicked, using the Me tab fragment's activity as the context.
 * MeMainV3Fragment attaches it to the important-info row it builds in initMenus.
 */
package com.jalvadex.wxd.ui.homev3;

import android.content.Intent;
import android.view.View;

import com.jalvadex.wxd.ui.homev3.secondlevel.ImportantInfoActivity;

class ImportantInfoClickListener implements View.OnClickListener {
	final MeMainV3Fragment fragment;

	ImportantInfoClickListener(MeMainV3Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(fragment.activity, ImportantInfoActivity.class);
		fragment.startActivity(intent);
	}
}
