/*
 * Handles messages on the thread whose Looper was current when it was created: message 100 resets
 * the side menu selection, and any other message is ignored.
 */
package com.jalvadex.wxd.ui.homev2;

import android.os.Handler;
import android.os.Message;

class SideMenuHandler extends Handler {
    final HomeV2SideMenuFragment fragment;

    SideMenuHandler(HomeV2SideMenuFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                fragment.resetSelection();
                break;
            default:
                break;
        }
    }
}
