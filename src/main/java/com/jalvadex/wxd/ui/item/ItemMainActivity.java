/*
 * Hosts ItemMainFragment in the item_main_fragment container and passes every activity result on
 * to it.
 */
package com.jalvadex.wxd.ui.item;

import android.content.Intent;
import android.os.Bundle;

import com.jalvadex.base.ui.base.BaseActivity;
import com.jalvadex.wxd.R;

public class ItemMainActivity extends BaseActivity {

	ItemMainFragment itemMainFragment;

	/**
	 * Hands results straight to the fragment without calling super. It relies on onCreate having
	 * already set itemMainFragment.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		itemMainFragment.onActivityResult(requestCode, resultCode, data);
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item_main_activity);
		android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// A new fragment is created on first creation; after recreation the restored one is reused.
		if (savedInstanceState != null) {
			itemMainFragment = (ItemMainFragment) getSupportFragmentManager().findFragmentById(R.id.item_main_fragment);
		}
		if (itemMainFragment == null) {
			itemMainFragment = new ItemMainFragment();
			transaction.add(R.id.item_main_fragment, itemMainFragment);
		}
		// Commits even when nothing was added, which on recreation is an empty transaction.
		transaction.commit();
	}

}
