/*
 * Replaces an item's tiered price rules. It builds the same one-element batchitemlist JSON string
 * as AddBatchPriceItemTask but sends it to the modify endpoint. onSuccess is called without
 * reading the response.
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

public class ModifyBatchPriceItemTask extends WxdHttpTask {
    BatchPrice batchPrice;

    public ModifyBatchPriceItemTask(Activity activity, BatchPrice batchPrice) {
        super(activity, "/active/modifybatchpriceitem", true);
        this.batchPrice = batchPrice;
    }


    @Override
    public void handleResponse(JSONObject json) {
        ((ModifyBatchPriceItemListener) listener).onSuccess();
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
            // favornum must parse as a long, or NumberFormatException escapes uncaught. A null
            // batchrule list fails the loop with NullPointerException.
            batchItem.addProperty("favornum", Long.parseLong(item.getFavornum()));
            // The discount is scaled by 100 and truncated, so 8.5 becomes 850 and 8.555 becomes
            // 855, reversing the division in AllBatchPriceItemTask.
            batchItem.addProperty("discount", Long.parseLong(BigDecimal.valueOf(item.getDiscount()).multiply(BigDecimal.valueOf(100)).intValue() + ""));
            batchruleArray.add(batchItem);
        }
        batchitem.add("batchrule", batchruleArray);
        batchitemlistArray.add(batchitem);
        params.put("batchitemlist", batchitemlistArray.toString());
    }
}
