/*
 * Success handler for a real-name authentication submission. It copies the submitted name and
 * identity into the activity's userInfo, sets the auth process state to "1", saves the record, and
 * then calls loadUserState().
 */
package com.jalvadex.wxd.ui.home;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.user.SubmitAuthListener;

class SaveRealNameTask extends SubmitAuthListener {
    final CertificationActivity this$0;
    final String val$identity;
    final String val$realName;

    SaveRealNameTask(CertificationActivity certificationActivity, String realName, String identity) {
        this.this$0 = certificationActivity;
        this.val$realName = realName;
        this.val$identity = identity;
    }

    @Override // com.jalvadex.wxd.base.task.user.SubmitAuthListener
    public void onAuthSubmitted() {
        this.this$0.userInfo.setAuthprocstate("1");
        this.this$0.userInfo.setRealname(this.val$realName);
        this.this$0.userInfo.setIdentity(this.val$identity);
        // The storage key is "User" followed by the current uin; for example, uin 123 gives
        // "User123".
        this.this$0.userInfo.saveToSDB("User" + AppPrefs.getUin());
        this.this$0.loadUserState();
    }
}
