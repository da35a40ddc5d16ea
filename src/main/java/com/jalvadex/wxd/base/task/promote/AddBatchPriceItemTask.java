/*
 * Adds tiered price rules for one item. The BatchPrice's itemid, changestat and rule list are
 * written as a one-element JSON array string under batchitemlist. The listener gets onSuccess
 * without the response being read.
 */
package com.jalvadex.wxd.base.task.promote;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.promote.model.BatchPrice;
import com.jalvadex.wxd.base.task.promote.model.BatchPriceItem;

import java.math.BigDecimal;
import java.util.Map;

import org.json.JSONObject;

public class AddBatchPriceItemTask extends WxdHttpTask {
    BatchPrice batchPrice;

    public AddBatchPriceItemTask(Activity activity, BatchPrice batchPrice) {
        super(activity, "/active/addbatchpriceitem", true);
        this.batchPrice = batchPrice;
    }


    @Override
    public void handleResponse(JSONObject json) {
        ((AddBatchPriceItemListener) listener).onSuccess();
    }

    @Override
    protected void saveCookies(Map<String, Object> params) {

        JsonArray batchitemlistArray = new JsonArray();
        JsonObject batchitem = new JsonObject();
        batchitem.addProperty("itemid", batchPrice.getItemid());
        batchitem.addProperty("changestat", batchPrice.getChangestat());
        JsonArray batchruleArray = new JsonArray();
        for (BatchPriceItem item : batchPrice.getBatchrule()) {
            JsonObject batchItem = new JsonObject();
            // favornum is held as a string, and a non-numeric value throws NumberFormatException,
            // which nothing here catches. A null batchrule list fails the loop with
            // NullPointerException.
            batchItem.addProperty("favornum", Long.parseLong(item.getFavornum()));
            // The discount is scaled by 100 and truncated, so 8.5 becomes 850 and 8.555 becomes
            // 855. This is the inverse of AllBatchPriceItemTask's division.
            batchItem.addProperty("discount", Long.parseLong(BigDecimal.valueOf(item.getDiscount()).multiply(BigDecimal.valueOf(100)).intValue() + ""));
            batchruleArray.add(batchItem);
        }
        batchitem.add("batchrule", batchruleArray);
        batchitemlistArray.add(batchitem);
        params.put("batchitemlist", batchitemlistArray.toString());
    }
}
