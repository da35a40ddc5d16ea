/*
 * Gson type token capturing List<ActInfo>, so that fromJsonArray builds ActInfo elements despite
 * erasure. owner is stored but not read here.
 */
package com.jalvadex.wxd.base.task.promote;

import com.google.gson.reflect.TypeToken;
import com.jalvadex.wxd.base.task.promote.model.ActInfo;

import java.util.List;

/* package */
class ActInfoListTypeToken extends TypeToken<List<ActInfo>> {

    final ActInfoListTask owner;

    ActInfoListTypeToken(ActInfoListTask owner) {
        this.owner = owner;
    }

}
