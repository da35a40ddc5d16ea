// Stand-in for the WeChat SDK's WXAPIFactory. The API it makes plays the WeChat app's part: a
// sign-in request is answered by starting the app's wxapi.WXEntryActivity with an authorization
// code, a share by starting it with "sent"; a payment request is answered UNPAID by starting
// wxapi.WXPayEntryActivity, unless a test has called setAnswerPaid(true).
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public final class WXAPIFactory {

    static volatile boolean answerPaid = false;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApiImpl(context);
    }

    /** For tests only: whether payment requests are answered as paid (default: unpaid). */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }
}
