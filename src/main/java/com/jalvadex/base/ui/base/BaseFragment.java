/*
 * A base support Fragment that keeps the host activity from onAttach, offers a toast helper and
 * injects ButterKnife views into the fragment's own view once it is created.
 */
package com.jalvadex.base.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;

import com.jalvadex.base.ui.toast.ToastUtil;

public class BaseFragment extends Fragment {

	/**
	 * Null until onAttach runs.
	 */
	public Activity activity;
	public Handler handler = new Handler();
	@Override
	public void onAttach(Activity activity) {
		this.activity = activity;
		super.onAttach(activity);
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}


	/**
	 * Shows msg through ToastUtil with the host activity as the context; a null message is
	 * ignored.
	 */
	public void showCrouton(String msg) {
		if (msg != null) {
			ToastUtil.getInstance().showWithCallback(activity, msg, null);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Binds against the given view because the fragment's layout root is not the activity's
		// content view.
		ButterKnife.inject(this, view);
	}
	
}
