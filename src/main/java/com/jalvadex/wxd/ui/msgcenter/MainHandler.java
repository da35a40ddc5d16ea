/*
 * Picks the tab to open once both list callbacks have sent message 100, reading the flags and
 * unread times they stored on the activity; other message codes fall through unhandled.
 */
package com.jalvadex.wxd.ui.msgcenter;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {

    final MsgCenterVer2Activity activity;

    MainHandler(MsgCenterVer2Activity act) {
        activity = act;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                // Once both lists are loaded, open the tab whose unread message is newest
                if (activity.acLoaded && activity.sysLoaded) {
                    if ((activity.hasAc && activity.hasSys)) {
                        // isAfter counts a tie as after: unreadAcTime 50 against unreadSysTime 40
                        // gives tab 0, and 50 against 50 also gives tab 0.
                        if (activity.isAfter(activity.unreadAcTime, activity.unreadSysTime)) {
                            activity.currentTab = 0;
                        } else {
                            activity.currentTab = 1;
                        }
                    } else {
                        if (activity.hasAc) {
                            activity.currentTab = 0;
                        } else if (activity.hasSys) {
                            activity.currentTab = 1;
                        } else {
                            // With no unread messages in either tab, tab 0 is the fallback.
                            activity.currentTab = 0;
                        }
                    }
                    activity.msgcenter_main_view_pager.setCurrentItem(activity.currentTab);
                }
                break;
        }
    }

}
