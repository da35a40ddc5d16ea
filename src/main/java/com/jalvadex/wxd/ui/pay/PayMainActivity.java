/*
 * Shows the revenue screen by placing a PayMainFragment into the orders layout container.
 */
package com.jalvadex.wxd.ui.pay;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.jalvadex.base.ui.base.BaseActivity;
import com.jalvadex.wxd.R;

public class PayMainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orders_main_activity);
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) fm.add(R.id.orders_main_content, new PayMainFragment());
        fm.commit();
    }
}
