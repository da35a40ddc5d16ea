/*
 * Gson TypeToken that captures List<Msg>, used by MsgListTask to build typed objects from the msg
 * array.
 */
package com.jalvadex.wxd.base.task.user;

import com.google.gson.reflect.TypeToken;
import com.jalvadex.wxd.base.task.user.model.Msg;

import java.util.List;

class MsgListTypeToken extends TypeToken<List<Msg>> {
  final MsgListTask task;

  MsgListTypeToken(MsgListTask task) {
    super();
    this.task = task;
  }
}
