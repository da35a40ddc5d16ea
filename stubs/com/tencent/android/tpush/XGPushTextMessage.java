// Stand-in for the XG push SDK (com.tencent.android.tpush): a pass-through (non-notification) message.
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushTextMessage {
    /**
     * Shown only by toString; the SDK also has getTitle and getContent.
     */
    private final String title;
    private final String content;
    private final String customContent;

    XGPushTextMessage(Intent intent) {
        title = intent.getStringExtra(XGPushBaseReceiver.EXTRA_TITLE);
        content = intent.getStringExtra(XGPushBaseReceiver.EXTRA_CONTENT);
        customContent = intent.getStringExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT);
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushTextMessage[title=" + title + ", content=" + content + ", customContent=" + customContent + "]";
    }
}
