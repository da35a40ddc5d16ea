// Stand-in for the XG push SDK (com.tencent.android.tpush): a notification the user opened (0) or cleared (2).
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushClickedResult {
    private final long msgId;
    private final long actionType;
    /**
     * Read only by toString here; the SDK also offers getTitle and getContent.
     */
    private final String title;
    private final String customContent;

    XGPushClickedResult(Intent intent) {
        msgId = intent.getLongExtra(XGPushBaseReceiver.EXTRA_MSG_ID, 0);
        actionType = intent.getLongExtra(XGPushBaseReceiver.EXTRA_ACTION_TYPE, 0);
        title = intent.getStringExtra(XGPushBaseReceiver.EXTRA_TITLE);
        customContent = intent.getStringExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT);
    }

    public long getMsgId() {
        return msgId;
    }

    public long getActionType() {
        return actionType;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult[msgId=" + msgId + ", title=" + title + ", actionType=" + actionType + "]";
    }
}
