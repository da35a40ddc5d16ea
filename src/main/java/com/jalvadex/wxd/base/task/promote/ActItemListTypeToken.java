/*
 * Gson type token for List<Itemlist>, letting ActItemListTask's fromJsonArray build typed
 * elements. The owner reference is stored but not read here.
 */
package com.jalvadex.wxd.base.task.promote;

import com.google.gson.reflect.TypeToken;
import com.jalvadex.wxd.base.task.promote.model.Itemlist;

import java.util.List;

/* package */
class ActItemListTypeToken extends TypeToken<List<Itemlist>> {

    final ActItemListTask owner;

    ActItemListTypeToken(ActItemListTask owner) {
        this.owner = owner;
    }

}
