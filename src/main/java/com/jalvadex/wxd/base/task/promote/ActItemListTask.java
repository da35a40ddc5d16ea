/*
 * Loads one page of the items in an activity and rescales each item's nowZhekou from the server's
 * integer form to a fraction. It passes the list and the totalitem count to an
 * ActItemListListener.
 */
package com.jalvadex.wxd.base.task.promote;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.promote.model.Itemlist;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ActItemListTask extends WxdHttpTask {
    String activeId;
    int startPage;
    int pageNum;

    public ActItemListTask(Activity activity, String activeId, int startPage, int pageNum) {
        super(activity, "/active/getactitemlist", true);
        this.activeId = activeId;
        this.startPage = startPage;
        this.pageNum = pageNum;
    }


    @Override
    public void handleResponse(JSONObject json) {
        try {
            int totalItem = json.getInt("totalitem");
            List<Itemlist> items = fromJsonArray(json.getJSONArray("itemlist"), new ActItemListTypeToken(this));
            for (Itemlist itemlist : items) {
                // Dividing by 1000 turns 850 into 0.85, and AddActiveTask multiplies by 1000 to
                // reverse it. BigDecimal.divide without a scale throws on a non-terminating
                // quotient, but dividing by 1000 always gives an exact result.
                itemlist.setNowZhekou(BigDecimal.valueOf(itemlist.getNowZhekou()).divide(BigDecimal.valueOf(1000)).doubleValue());
            }
            ((ActItemListListener)listener).onSuccess(items, totalItem);
        } catch (Throwable throwable) {
            // Failures from parsing, from the rescaling loop or from the listener are rethrown
            // unchanged and undeclared.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    protected void saveCookies(Map<String, Object> params) {
        params.put("activeid", activeId);
        params.put("startpage", startPage);
        params.put("pagenum", pageNum);
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
