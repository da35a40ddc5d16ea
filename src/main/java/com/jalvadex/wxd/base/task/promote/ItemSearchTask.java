/*
 * Searches items by type, activity id and title, one page at a time. The request values go into
 * the map in saveCookies. The response's itemlist is parsed into Itemlist objects and passed, with
 * the totalitem count, to an ItemSearchListener.
 */
package com.jalvadex.wxd.base.task.promote;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.promote.model.Itemlist;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ItemSearchTask extends WxdHttpTask {
    String type;
    String activeId;
    String title;
    int startPage;
    int pageNum;

    public ItemSearchTask(Activity activity, String type, String activeId, String title, int startPage, int pageNum) {
        super(activity, "/active/itemsearch", false);
        this.type = type;
        this.activeId = activeId;
        this.title = title;
        this.startPage = startPage;
        this.pageNum = pageNum;
    }


    @Override
    public void handleResponse(JSONObject json) {
        try {
            int totalItem = json.getInt("totalitem");
            // Unlike in ActItemListTask, nowZhekou is handed on exactly as received, with no
            // division by 1000.
            List<Itemlist> itemlist = fromJsonArray(json.getJSONArray("itemlist"), new ItemSearchTypeToken(this));
            ((ItemSearchListener)listener).onItemsFound(itemlist, totalItem);
        } catch (Throwable throwable) {
            // Any JSON failure or listener failure is rethrown unchanged, without a throws clause.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    protected void saveCookies(Map<String, Object> params) {
        // All five constructor values are put as given, without any checks or trimming.
        params.put("type", type);
        params.put("activeid", activeId);
        params.put("title", title);
        params.put("startpage", startPage);
        params.put("pagenum", pageNum);
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
