/*
 * Deletes an activity by id. The id is the only value put into the parameter map, and onDeleted is
 * called without reading the response body.
 */
package com.jalvadex.wxd.base.task.promote;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import org.json.JSONObject;

public class DeleteActiveTask extends WxdHttpTask {
    String activeId;

    public DeleteActiveTask(Activity activity, String activeId) {
        super(activity, "/active/deleteactive", false);
        this.activeId = activeId;
    }


    @Override
    public void handleResponse(JSONObject json) {
        ((DeleteActiveListener) listener).onDeleted();
    }

    @Override
    protected void saveCookies(Map<String, Object> params) {
        params.put("activeid", activeId);
    }
}
