/*
 * Gson type token for List<Itemlist> used by ItemSearchTask; the owner reference is stored but not
 * read here.
 */
package com.jalvadex.wxd.base.task.promote;

import com.google.gson.reflect.TypeToken;
import com.jalvadex.wxd.base.task.promote.model.Itemlist;

import java.util.List;

/* package */
class ItemSearchTypeToken extends TypeToken<List<Itemlist>> {

    final ItemSearchTask owner;

    ItemSearchTypeToken(ItemSearchTask owner) {
        this.owner = owner;
    }

}
