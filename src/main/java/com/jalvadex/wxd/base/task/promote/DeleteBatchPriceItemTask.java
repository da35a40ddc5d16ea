/*
 * Removes the tiered price rules of one item, identified by the BatchPrice's itemid. onSuccess is
 * called without reading the response.
 */
package com.jalvadex.wxd.base.task.promote;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.promote.model.BatchPrice;

import java.util.Map;

import org.json.JSONObject;

public class DeleteBatchPriceItemTask extends WxdHttpTask {
    BatchPrice batchPrice;

    public DeleteBatchPriceItemTask(Activity activity, BatchPrice batchPrice) {
        super(activity, "/active/deletebatchpriceitem", true);
        this.batchPrice = batchPrice;
    }


    @Override
    public void handleResponse(JSONObject json) {
        ((DeleteBatchPriceItemListener) listener).onSuccess();
    }

    @Override
    protected void saveCookies(Map<String, Object> params) {
        // The id is wrapped as a one-element array of objects holding only itemid, and serialized
        // to a string. The rules and changestat of the BatchPrice are not sent.
        JsonArray itemidlist = new JsonArray();
        JsonObject item = new JsonObject();
        item.addProperty("itemid", batchPrice.getItemid());
        itemidlist.add(item);
        params.put("itemidlist", itemidlist.toString());
    }
}
