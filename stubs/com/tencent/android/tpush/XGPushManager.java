// Stand-in for the XG push SDK (com.tencent.android.tpush): registration always succeeds locally
// (no push server), is answered through the callback and the app's receiver, and a notification
// click is read back from the opened activity's intent.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class XGPushManager {

    public static void registerPush(Context context, String account, XGIOperateCallback callback) {
        String token = "xg-" + context.getPackageName() + "-" + account;
        Intent intent = feedback(context, XGPushBaseReceiver.TYPE_REGISTER);
        intent.putExtra(XGPushBaseReceiver.EXTRA_TOKEN, token);
        intent.putExtra(XGPushBaseReceiver.EXTRA_ACCOUNT, account);
        context.sendBroadcast(intent);
        if (callback != null) {
            callback.onSuccess(token, 0);
        }
    }

    public static void unregisterPush(Context context) {
        context.sendBroadcast(feedback(context, XGPushBaseReceiver.TYPE_UNREGISTER));
    }

    /**
     * The click that opened this activity, or null when it was not opened from a notification
     * (its intent carries no "type" = "clicked").
     */
    public static XGPushClickedResult onActivityStarted(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent == null || !XGPushBaseReceiver.TYPE_CLICKED.equals(intent.getStringExtra(XGPushBaseReceiver.EXTRA_TYPE))) {
            return null;
        }
        return new XGPushClickedResult(intent);
    }

    private static Intent feedback(Context context, String type) {
        Intent intent = new Intent(XGPushBaseReceiver.ACTION_FEEDBACK);
        intent.setPackage(context.getPackageName());
        intent.putExtra(XGPushBaseReceiver.EXTRA_TYPE, type);
        return intent;
    }
}
