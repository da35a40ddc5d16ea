/*
 * Callback base for the item-info query; onResult receives the whole successful JSON response.
 */
package com.jalvadex.wxd.base.task.note;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

import org.json.JSONObject;

public abstract class QueryItemInfoListener extends WxdErrorHandlingTask
{
    public abstract void onResult(JSONObject response);
}
