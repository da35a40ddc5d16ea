/*
 * Reloads both message lists each time the broadcast the activity registers for arrives, by
 * calling loadMessages on the activity passed in at construction.
 */
package com.jalvadex.wxd.ui.msgcenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MsgReceiver extends BroadcastReceiver {

    final MsgCenterVer2Activity activity;

    public MsgReceiver(MsgCenterVer2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.loadMessages();
    }

}
