/*
 * Requests one page of activities and syncs ServerTime with the server clock taken from the
 * response. It then parses the page into ActInfo objects and passes them, with the total count, to
 * an ActInfoListListener.
 */
package com.jalvadex.wxd.base.task.promote;

import android.app.Activity;

import com.jalvadex.base.util.ServerTime;
import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.promote.model.ActInfo;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ActInfoListTask extends WxdHttpTask {
    int startPage;
    int pageNum;

    public ActInfoListTask(Activity activity, int startPage, int pageNum) {
        super(activity, "/active/GetActInfoList", false);
        this.startPage = startPage;
        this.pageNum = pageNum;
    }


    @Override
    public void handleResponse(JSONObject json) {
        try {
            int total = json.getInt("totalactive");
            // systime is multiplied as a long by 1000 before syncing, for example 1,234 becomes
            // 1,234,000.
            long serverTime = json.getLong("systime") * 1000;
            ServerTime.getInstance().syncTime(serverTime);
            List<ActInfo> activeList = fromJsonArray(json.getJSONArray("actinfolist"), new ActInfoListTypeToken(this));
            ((ActInfoListListener)listener).onActInfoListLoaded(activeList, total);
        } catch (Throwable throwable) {
            // Any failure is rethrown unchanged, including a JSONException for a missing key or an
            // exception thrown by the listener.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    protected void saveCookies(Map<String, Object> params) {
        // The paging values go into the given map under the server's names startpage and pagenum.
        params.put("startpage", startPage);
        params.put("pagenum", pageNum);
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so throwable leaves as its own type. The
        // RuntimeException return type is never produced; it only lets callers write throw
        // sneakyThrow(...).
        throw (T) throwable;
    }
}
