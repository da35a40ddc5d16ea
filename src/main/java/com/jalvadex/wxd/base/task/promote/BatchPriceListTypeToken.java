/*
 * Gson type token for List<BatchPrice>, used by AllBatchPriceItemTask's fromJsonArray so that
 * elements come out as BatchPrice. owner is stored but not read here.
 */
package com.jalvadex.wxd.base.task.promote;

import com.google.gson.reflect.TypeToken;
import com.jalvadex.wxd.base.task.promote.model.BatchPrice;

import java.util.List;

/* package */
class BatchPriceListTypeToken extends TypeToken<List<BatchPrice>> {

    final AllBatchPriceItemTask owner;

    BatchPriceListTypeToken(AllBatchPriceItemTask owner) {
        this.owner = owner;
    }

}
