/*
 * Hosts the deal-management fragment and forwards activity results to it. onCreate reads an
 * optional tab index from the intent, defaulting to 0. It adds a DealMainFragment built with that
 * index to the container, unless saved state has already restored one there. onActivityResult then
 * hands every result straight to that fragment.
 */
package com.jalvadex.wxd.ui.deal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.jalvadex.base.ui.base.BaseActivity;
import com.jalvadex.wxd.R;

public class DealMainActivity extends BaseActivity {
	
	DealMainFragment fragment;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_deal_main);
		
		int tab = 0;
		Intent intent = getIntent();
		if(intent!=null) {
			tab = intent.getIntExtra("tab", 0);
		}
		FragmentManager fm = getSupportFragmentManager();
		// After recreation the FragmentManager has already restored the fragment, so it is looked
		// up rather than adding a second copy on top of it.
		if(savedInstanceState!=null) {
			fragment = (DealMainFragment) fm.findFragmentById(R.id.activity_contain);
		}
		if(fragment==null) {
			FragmentTransaction ft = fm.beginTransaction();
			fragment = new DealMainFragment(tab); 
			ft.add(R.id.activity_contain, fragment);
			ft.commit();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwards every result without calling super; onCreate assigns fragment on both of its
		// paths.
		fragment.onActivityResult(requestCode, resultCode, data);
	}
}
