/*
 * Starts a collection request with a price and a title and passes the returned "collrurl" string
 * to a CollectionCallback listener.
 */
package com.jalvadex.wxd.base.task.collection;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LaunchWeixinCollectionTask extends WxdHttpTask {

    long price;
    String title = "";
    
    public LaunchWeixinCollectionTask(Activity activity, long price, String title) {
        super(activity, "/collection/lauchweixincollr", true);
        this.price = price;
        // This replaces the empty default even when the argument is null.
        this.title = title;
    }

    @Override
    public void handleResponse(JSONObject response) {
        try {
            // A missing "collrurl" key throws JSONException, which is rethrown undeclared, and the
            // callback is not reached.
            String url = response.getString("collrurl");
            ((CollectionCallback) listener).onUrlReceived(url);
        } catch (JSONException e) {
            throw LaunchWeixinCollectionTask.<RuntimeException>sneakyThrow(e);
        }
    }
    
    @Override
    protected void saveCookies(Map<String, Object> cookies) {
        // The price is boxed as a Long and sent unencoded, while the title is a string and is
        // URL-encoded in gbk.
        cookies.put("price", price);
        cookies.put("title", title);
    }

    // Throws a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
