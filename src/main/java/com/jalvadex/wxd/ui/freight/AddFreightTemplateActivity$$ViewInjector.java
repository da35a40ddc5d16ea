/*
 * Binds AddFreightTemplateActivity's view fields to views looked up by resource id in source, and
 * routes clicks on add_freight and add_province to addFreight and addProvince. reset sets the same
 * five fields back to null. Each findRequiredView call gets a text naming the field (and method)
 * that Butter Knife reports when the view is absent.
 */
package com.jalvadex.wxd.ui.freight;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.jalvadex.wxd.R;

public class AddFreightTemplateActivity$$ViewInjector {
  /**
   * target is final because the anonymous click listeners below capture it and call its methods on
   * each click.
   */
  public static void inject(Finder finder, final com.jalvadex.wxd.ui.freight.AddFreightTemplateActivity target, Object source) {
    target.default_container = (LinearLayout) finder.findRequiredView(source, R.id.default_container, "field 'default_container'");
    target.container = (LinearLayout) finder.findRequiredView(source, R.id.container, "field 'container'");
    View view;
    // One lookup serves both the field and the click listener, so the same view is cast into
    // add_freight and given the handler.
    view = finder.findRequiredView(source, R.id.add_freight, "field 'add_freight' and method 'addFreight'");
    target.add_freight = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.addFreight();
        }
      });
    view = finder.findRequiredView(source, R.id.add_province, "field 'add_province' and method 'addProvince'");
    target.add_province = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.addProvince();
        }
      });
    target.freight_name = (EditText) finder.findRequiredView(source, R.id.freight_name, "field 'freight_name'");
  }

  public static void reset(com.jalvadex.wxd.ui.freight.AddFreightTemplateActivity target) {
    target.default_container = null;
    target.container = null;
    target.add_freight = null;
    target.add_province = null;
    target.freight_name = null;
  }
}
