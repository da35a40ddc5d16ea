// Stand-in for the WeChat SDK's BaseReq: a request the app sends to WeChat through IWXAPI.sendReq.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    /** Set by the app; WeChat hands it back unchanged in the answer. */
    public String transaction;

    /** The command type (see SendAuth and PayReq). */
    public abstract int getType();

    /** Whether the request holds what WeChat needs; sendReq refuses a request that fails it. */
    public abstract boolean checkArgs();
}
