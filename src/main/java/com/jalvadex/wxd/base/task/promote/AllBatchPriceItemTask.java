/*
 * Loads one page of items that carry tiered price rules. It turns each rule's integer discount
 * into a decimal in place, then passes the list with the totalitem count to an
 * AllBatchPriceItemListener. Paging values are supplied through saveCookies.
 */
package com.jalvadex.wxd.base.task.promote;

import android.app.Activity;

import com.jalvadex.wxd.base.task.WxdHttpTask;
import com.jalvadex.wxd.base.task.promote.model.BatchPrice;
import com.jalvadex.wxd.base.task.promote.model.BatchPriceItem;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AllBatchPriceItemTask extends WxdHttpTask {
    int startPage;
    int pageNum;

    public AllBatchPriceItemTask(Activity activity, int startPage, int pageNum) {
        super(activity, "/active/getallbatchpriceitem", false);
        this.startPage = startPage;
        this.pageNum = pageNum;
    }


    @Override
    public void handleResponse(JSONObject json) {
        try {
            int totalItems = json.getInt("totalitem");
            List<BatchPrice> batchPrices = fromJsonArray(json.getJSONArray("itemlist"), new BatchPriceListTypeToken(this));
            for (BatchPrice batchPrice : batchPrices) {
                for (BatchPriceItem item : batchPrice.getBatchrule()) {
                    // Dividing by 100 turns 850 into 8.5, which AddBatchPriceItemTask and
                    // ModifyBatchPriceItemTask multiply back. A quotient by 100 is always exact,
                    // so divide cannot throw here, but a null batchrule list throws
                    // NullPointerException.
                    item.setDiscount(BigDecimal.valueOf(item.getDiscount()).divide(BigDecimal.valueOf(100)).doubleValue());
                }
            }
            ((AllBatchPriceItemListener) listener).onBatchPricesLoaded(batchPrices, totalItems);
        } catch (Throwable throwable) {
            // That exception, like any parsing or listener failure, is rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    protected void saveCookies(Map<String, Object> params) {
        params.put("startpage", startPage);
        params.put("pagenum", pageNum);
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
