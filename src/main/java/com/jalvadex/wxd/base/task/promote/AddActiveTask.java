/*
 * Creates a promotion activity from a name, a start time, an end time and a list of items. The
 * items are sent as a JSON array string, with each discount scaled back to the server's integer
 * form. The response body is not read; the listener only gets onSuccess.
 */
package com.jalvadex.wxd.base.task.promote;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.promote.model.Itemlist;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddActiveTask extends WxdHttpTask {
    String activeName;
    long startTime2;
    long endTime;
    List<Itemlist> items;
    int changeStatus;

    public AddActiveTask(Activity activity, String activeName, long startTime, long endTime,
                         List<Itemlist> items, int changeStatus) {
        super(activity, "/active/addactive", true);
        this.activeName = activeName;
        // The start time is kept in startTime2 and sent under starttime.
        this.startTime2 = startTime;
        this.endTime = endTime;
        this.items = items;
        this.changeStatus = changeStatus;
    }


    @Override
    public void handleResponse(JSONObject json) {
        ((AddActiveListener) listener).onSuccess();
    }

    @Override
    protected void saveCookies(Map<String, Object> params) {
        try {
            params.put("activename", activeName);
            params.put("starttime", startTime2);
            params.put("endtime", endTime);
            JSONArray itemArray = new JSONArray();
            JSONObject item;
            for (Itemlist itemlist : items) {
                item = new JSONObject();
                item.put("itemid", itemlist.getItemid());
                item.put("buylimit", "");
                // Multiplying by 1000 reverses ActItemListTask's scaling, so 0.85 becomes 850.
                // intValue drops any remainder, so 0.8555 becomes 855.
                item.put("discount", BigDecimal.valueOf(itemlist.getNowZhekou()).multiply(BigDecimal.valueOf(1000)).intValue());
                // Every item gets the same changeStatus that was passed to the constructor.
                item.put("changestat", changeStatus);
                itemArray.put(item);
            }
            params.put("itemlist", itemArray.toString());

        } catch (Throwable jsonError) {
            // A null items list makes the loop throw NullPointerException, which is rethrown
            // unchanged, as is a JSONException from put.
            throw sneakyThrow(jsonError);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
