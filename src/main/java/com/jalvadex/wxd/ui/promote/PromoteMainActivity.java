/*
 * Hosts a single PromoteMainFragment in the single-fragment container layout.
 */
package com.jalvadex.wxd.ui.promote;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.jalvadex.base.ui.base.BaseActivity;
import com.jalvadex.wxd.R;

public class PromoteMainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_single_fragment_container);
        
        // After a restart the fragment manager restores the fragment it already held, so adding
        // another here would stack a duplicate over it.
        if (savedInstanceState != null) return;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.single_fragment_container, new PromoteMainFragment());
        ft.commit();
    }
}
