/*
 * Fills the three view fields of an activity row holder from its row view. inject must run before
 * those fields are used, and reset sets all three back to null.
 */
package com.jalvadex.wxd.ui.findmore.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.jalvadex.wxd.R;

/**
 * Binds the views of one activity row, as ButterKnife generates it for InsertActivitiesItemAdapter.ViewHolder.
 */
public class InsertActivitiesItemAdapter$ViewHolder$$ViewInjector {
  public static void inject(Finder finder, final InsertActivitiesItemAdapter.ViewHolder target, Object source) {
    // findRequiredView throws, naming the field, when the id is absent from the row's layout.
    target.itemInsertActivitiesCheckbox = (CheckBox) finder.findRequiredView(source, R.id.item_insert_activities_checkbox, "field 'itemInsertActivitiesCheckbox'");
    target.itemItemActivitiesImg = (ImageView) finder.findRequiredView(source, R.id.item_item_activities_img, "field 'itemItemActivitiesImg'");
    target.itemItemActivitiesTitle = (TextView) finder.findRequiredView(source, R.id.item_item_activities_title, "field 'itemItemActivitiesTitle'");
  }

  public static void reset(InsertActivitiesItemAdapter.ViewHolder target) {
    target.itemInsertActivitiesCheckbox = null;
    target.itemItemActivitiesImg = null;
    target.itemItemActivitiesTitle = null;
  }
}
