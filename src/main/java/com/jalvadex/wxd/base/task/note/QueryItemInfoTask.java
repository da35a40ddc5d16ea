/*
 * Looks up item information for items given as one string under the itemlist key. It reads its
 * result code from ret and its text from msg, and it sets no charset. A ret of 0 goes to
 * QueryItemInfoListener.onResult.
 */
package com.jalvadex.wxd.base.task.note;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryItemInfoTask extends WxdHttpTask
{
    private String itemList;

    public QueryItemInfoTask(Activity context, String itemList)
    {
        super(context, "/discovercomm/QueryItemInfo", false);

        this.itemList = itemList;
    }

    @Override
    public void onJsonResponse(JSONObject response)
    {
        // Defaults to -1, so a missing or null ret takes the error path, with msg empty unless the
        // response has one.
        int ret = -1;
        String msg = "";
        if (!response.isNull("ret"))
        {
            try
            {
                ret = response.getInt("ret");
            } catch (JSONException e)
            {
                throw sneakyThrow(e);
            }
        }
        if (!response.isNull("msg"))
        {
            try
            {
                msg = response.getString("msg");
            } catch (JSONException e)
            {
                throw sneakyThrow(e);
            }
        }
        // A nonzero ret goes first to onHandleCommonError and then, if that returns false, to
        // onError. This class makes no dismissProgressDialog call on either path.
        if (ret == 0)
        {
            handleResponse(response);
        } else if (!((WxdErrorHandlingTask) listener).onHandleCommonError(ret, msg))
        {
            ((WxdErrorHandlingTask) listener).onError(ret, msg);
        }
    }

    /**
     * The listener must be a QueryItemInfoListener, or this cast throws ClassCastException.
     */
    @Override
    public void handleResponse(JSONObject response)
    {
        ((QueryItemInfoListener) listener).onResult(response);
    }

    @Override
    protected void saveCookies(Map<String, Object> cookies)
    {
        // itemList is sent exactly as passed, so the caller has to join several items into this
        // one string.
        cookies.put("itemlist", itemList);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}
