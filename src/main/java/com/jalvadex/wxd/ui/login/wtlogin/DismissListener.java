/*
 * Lifecycle listener that closes the WechatLogin progress dialog and then unregisters itself from
 * the host activity, so it acts only once.
 */
package com.jalvadex.wxd.ui.login.wtlogin;

import com.jalvadex.base.ui.base.LifecycleListener;

class DismissListener extends LifecycleListener {
    final WechatLogin owner;

    DismissListener(WechatLogin owner) {
        this.owner = owner;
    }

    @Override
    public void onLifecycleEvent() {
        owner.dismissProgress();

        owner.host.removeListener(owner.dismissListener);


    }
}
