/*
 * Asks the server whether a mobile number belongs to a mobile user. The number is sent as a
 * parameter, and the reply's flag goes to a MobileCheckCallback listener.
 */
package com.jalvadex.wxd.base.task.account;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileCheckTask extends WxdHttpTask {

    String mobile;

    public MobileCheckTask(Activity activity, String mobile) {
        super(activity, "/user/getinfobymobile", true);
        this.mobile = mobile;
    }

    @Override
    public void handleResponse(JSONObject response) {
        try {
            // Only the value 1 counts as true. A missing or non-integer key throws JSONException,
            // which is rethrown undeclared.
            int mobileUser = response.getInt("ismobileuser");
            ((MobileCheckCallback) listener).onMobileUserChecked(mobileUser == 1);
        } catch (JSONException e) {
            throw MobileCheckTask.<RuntimeException>sneakyThrow(e);
        }
    }
    
    @Override
    protected void saveCookies(Map<String, Object> cookies) {
        // Sent as a string, so addParams URL-encodes it in gbk.
        cookies.put("mobile", mobile);
    }

    // Throws a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
