/*
 * Receives the outcome of the collection-launch task started by submitCollection. Each of the
 * three outcomes shown first re-enables the submit button that submitCollection disabled. A
 * received URL then opens the share screen with the URL, title and formatted price as extras,
 * while both error paths defer to the base class's handling.
 */
package com.jalvadex.wxd.ui.collection;

import android.content.Intent;

import com.jalvadex.wxd.base.task.collection.CollectionCallback;

class CreateTaskCallback extends CollectionCallback {
  final WeixinCollrCreateActivity activity;
  final String title;
  final String price;
  CreateTaskCallback(WeixinCollrCreateActivity activity, String title, String price) {
    this.activity = activity;
    this.title = title;
    this.price = price;
  }
  @Override
  public void onUrlReceived(
    String url
  ) {
    activity.wechat_collr_create_ok_but.setEnabled(true);
    Intent intent = new Intent(mContext, WeixinCollrShareActivity.class);
    // The share screen reads these same three extra keys and finishes at once if "url" is absent.
    intent.putExtra("url", url);
    intent.putExtra("title", this.title);
    intent.putExtra("showprice", this.price);
    activity.startActivity(intent);
  }
  @Override
  public boolean onHandleCommonError(
    int ret, String msg
  ) {
    activity.wechat_collr_create_ok_but.setEnabled(true);
    return super.onHandleCommonError(ret,msg);
  }
  @Override
  public void onNetError(
    Exception e
  ) {
    activity.wechat_collr_create_ok_but.setEnabled(true);
    super.onNetError(e);
  }
}
