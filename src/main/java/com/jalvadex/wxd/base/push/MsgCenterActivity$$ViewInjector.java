/*
 * Binds MsgCenterActivity's msg_center_listView field to the ListView with id
 * R.id.msg_center_listView through ButterKnife's Finder, which fails with the quoted field
 * description if that view is absent. reset sets the field back to null.
 */
package com.jalvadex.wxd.base.push;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;

import com.jalvadex.wxd.R;

public class MsgCenterActivity$$ViewInjector {
  public static void inject(Finder finder, final com.jalvadex.wxd.base.push.MsgCenterActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msg_center_listView, "field 'msg_center_listView'");
    target.msg_center_listView = (ListView) view;
  }

  public static void reset(com.jalvadex.wxd.base.push.MsgCenterActivity target) {
    target.msg_center_listView = null;
  }
}
