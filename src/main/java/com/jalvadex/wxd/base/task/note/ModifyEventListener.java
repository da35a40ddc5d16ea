/*
 * Callback base for the event-edit request; onResult receives the whole successful JSON response.
 */
package com.jalvadex.wxd.base.task.note;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;

import org.json.JSONObject;

public abstract class ModifyEventListener extends WxdErrorHandlingTask {

	public abstract void onResult(JSONObject json);
}
