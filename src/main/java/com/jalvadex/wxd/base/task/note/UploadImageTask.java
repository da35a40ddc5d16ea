/*
 * Uploads one image file. The File object goes into the map under upload, and the super call
 * passes true where the other tasks here pass false. onJsonResponse takes its code from ret and
 * then retCode, and its text from errMsg. On code 0, handleResponse pulls data.picUrl and hands it
 * to onUploaded.
 */
package com.jalvadex.wxd.base.task.note;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.WxdHttpTask;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadImageTask extends WxdHttpTask
{
    File file;

    public UploadImageTask(Activity context, File file)
    {
        super(context, "/discovercomm/UploadImage", true);
        setCharset("UTF-8");
        this.file = file;
    }

    @Override
    public void onJsonResponse(JSONObject response)
    {
        // Defaults to -1, so a response with neither ret nor retCode takes the error path.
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
        // retCode is read after ret, so when both are present retCode wins. For example, ret 0
        // with retCode 5 takes the error path with code 5.
        if (!response.isNull("retCode"))
        {
            try
            {
                ret = response.getInt("retCode");
            } catch (JSONException e)
            {
                throw sneakyThrow(e);
            }
        }
        // The message comes only from errMsg; any msg or message field is ignored here.
        if (!response.isNull("errMsg"))
        {
            try
            {
                msg = response.getString("errMsg");
            } catch (JSONException e)
            {
                throw sneakyThrow(e);
            }
        }
        if (ret == 0)
        {
            handleResponse(response);
        } else
        {
            if (!((WxdErrorHandlingTask) listener).onHandleCommonError(ret, msg))
            {
                ((WxdErrorHandlingTask) listener).onError(ret, msg);
            }
            // The progress dialog is closed here only on failure.
            dismissProgressDialog();
        }
    }

    @Override
    public void handleResponse(JSONObject response)
    {
        try
        {
            // A missing data object or picUrl throws JSONException, which is rethrown unchecked
            // instead of reaching onError.
            JSONObject data = response.getJSONObject("data");
            String url = data.getString("picUrl");
            ((UploadImageListener) listener).onUploaded(url);
        } catch (Throwable t)
        {
            throw sneakyThrow(t);
        }

    }

    @Override
    protected void saveCookies(Map<String, Object> cookies)
    {
        // The File object itself goes into the map, not its path or its contents.
        cookies.put("upload", file);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
