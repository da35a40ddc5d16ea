/*
 * Gson TypeToken that captures List<Menu>, so UniformLoginTask can deserialize its menu array into
 * typed Menu objects.
 */
package com.jalvadex.wxd.base.task.user;

import com.google.gson.reflect.TypeToken;
import com.jalvadex.wxd.base.task.user.model.Menu;

import java.util.List;

class MenuListTypeToken extends TypeToken<List<Menu>> {
  final UniformLoginTask task;

  MenuListTypeToken(UniformLoginTask task) {
    super();
    this.task = task;
  }
}
