// Stand-in for the QQ connect SDK (com.tencent.tauth.Tencent), share part only. There is no QQ to
// talk to: a share request is checked and answered at once through the app's IUiListener, and a
// result intent in the SDK's form is read back by handleResultData.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    static final String QQ_PACKAGE = "com.tencent.mobileqq";
    /** Result extras: 0 = done, -1 = cancelled, anything else an error with "key_error_msg". */
    static final String KEY_ERROR_CODE = "key_error_code";
    static final String KEY_ERROR_MSG = "key_error_msg";
    static final String KEY_RESPONSE = "key_response";

    private final String appId;
    private final Context context;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context.getApplicationContext());
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    /**
     * Qzone shares take the same path as QQ shares here.
     */
    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    /** Reads a share result intent; false when it holds none. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        if (data == null || listener == null || !data.hasExtra(KEY_ERROR_CODE)) {
            return false;
        }
        int code = data.getIntExtra(KEY_ERROR_CODE, 0);
        if (code == 0) {
            try {
                String response = data.getStringExtra(KEY_RESPONSE);
                listener.onComplete(new JSONObject(response == null ? "{\"ret\":0}" : response));
            } catch (JSONException e) {
                listener.onError(new UiError(-4, "返回数据格式错误", e.getMessage()));
            }
        } else if (code == -1) {
            listener.onCancel();
        } else {
            listener.onError(new UiError(code, data.getStringExtra(KEY_ERROR_MSG), null));
        }
        return true;
    }

    private void share(Bundle params, final IUiListener listener) {
        final UiError error;
        if (TextUtils.isEmpty(appId)) {
            error = new UiError(-5, "appId为空", null);
        } else if (params == null || TextUtils.isEmpty(params.getString("targetUrl"))) {
            error = new UiError(-6, "分享链接为空", null);
        } else if (!isQQInstalled()) {
            error = new UiError(-6, "没有安装手机QQ", null);
        } else {
            error = null;
        }
        // No QQ screen opens: the listener is answered here on the main thread, with ret 0 when
        // the checks above pass, and the activity argument is ignored.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (error != null) {
                    listener.onError(error);
                } else {
                    try {
                        listener.onComplete(new JSONObject().put("ret", 0));
                    } catch (JSONException e) {
                        listener.onError(new UiError(-4, e.getMessage(), null));
                    }
                }
            }
        });
    }

    private boolean isQQInstalled() {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
