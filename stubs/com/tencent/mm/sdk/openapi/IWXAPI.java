// Stand-in for the WeChat SDK's IWXAPI: the app's channel to the WeChat app.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    /** Reads WeChat's answer from an intent that started an entry activity; false if it holds none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    /** Sends a request to WeChat; false if WeChat is not installed or the request is incomplete. */
    boolean sendReq(BaseReq req);

    /** The API level of the installed WeChat, 0 if none is installed. */
    int getWXAppSupportAPI();
}
