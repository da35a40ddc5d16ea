/*
 * Binds the create screen's views into the activity's fields and wires its click handlers. inject
 * looks up each required view in source by id, casts it to the field's widget type and stores it
 * on target. For the submit, help and two clear buttons it also attaches the matching listener,
 * which calls back into target. reset sets the same six fields to null, so the activity no longer
 * holds the views.
 */
package com.jalvadex.wxd.ui.collection;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;

public class WeixinCollrCreateActivity$$ViewInjector {
  public static void inject(Finder finder, com.jalvadex.wxd.ui.collection.WeixinCollrCreateActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427723, "field 'wechat_collr_create_title'");
    target.wechat_collr_create_title = (EditText) view;
    view = finder.findRequiredView(source, 2131427725, "field 'wechat_collr_create_price'");
    target.wechat_collr_create_price = (EditText) view;
    view = finder.findRequiredView(source, 2131427727, "field 'wechat_collr_create_ok_but' and method 'perform_wechat_collr_create_ok_but'");
    target.wechat_collr_create_ok_but = (LinearLayout) view;
    // Clicks reach submitCollection, which disables this view until CreateTaskCallback re-enables
    // it.
    view.setOnClickListener(new SubmitClickListener(target));
    view = finder.findRequiredView(source, 2131427728, "field 'wechat_collr_create_help' and method 'perform_wechat_collr_create_help'");
    target.wechat_collr_create_help = (Button) view;
    view.setOnClickListener(new HelpClickListener(target));
    view = finder.findRequiredView(source, 2131427724, "field 'wechat_collr_create_title_del' and method 'perform_wechat_collr_create_title_del'");
    target.wechat_collr_create_title_del = (ImageButton) view;
    view.setOnClickListener(new ClearTitleClickListener(target));
    view = finder.findRequiredView(source, 2131427726, "field 'wechat_collr_create_price_del' and method 'perform_wechat_collr_create_price_del'");
    target.wechat_collr_create_price_del = (ImageButton) view;
    view.setOnClickListener(new ClearPriceClickListener(target));
  }

  public static void reset(com.jalvadex.wxd.ui.collection.WeixinCollrCreateActivity target) {
    target.wechat_collr_create_title = null;
    target.wechat_collr_create_price = null;
    target.wechat_collr_create_ok_but = null;
    target.wechat_collr_create_help = null;
    target.wechat_collr_create_title_del = null;
    target.wechat_collr_create_price_del = null;
  }
}
