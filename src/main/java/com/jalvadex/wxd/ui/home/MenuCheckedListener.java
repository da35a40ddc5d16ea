/*
 * Check-change listener tied to one Menu entry. When its button becomes checked, the
 * HomeMenuFragment shows a WebTopZFragment titled with the menu's name and given the menu's URL.
 */
package com.jalvadex.wxd.ui.home;

import android.widget.CompoundButton;

import com.jalvadex.wxd.base.task.user.model.Menu;
import com.jalvadex.wxd.ui.common.WebTopZFragment;

class MenuCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final HomeMenuFragment this$0;
    final Menu val$m;

    MenuCheckedListener(HomeMenuFragment homeMenuFragment, Menu menu) {
        this.this$0 = homeMenuFragment;
        this.val$m = menu;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Unchecking does nothing, so only the entry that is being selected switches the fragment.
        if (isChecked) {
            this.this$0.showFragment(WebTopZFragment.class, this.val$m.getName(), this.val$m.getUrl(), false, false, null);
        }
    }
}
