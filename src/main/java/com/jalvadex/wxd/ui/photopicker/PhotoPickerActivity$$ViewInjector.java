/*
 * Binds PhotoPickerActivity's two buttons and photo grid from a layout source, and sends each
 * button's clicks to the activity's matching handler method. reset nulls the three fields but
 * leaves the listeners on the views.
 */
package com.jalvadex.wxd.ui.photopicker;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.ButterKnife.Finder;

import com.jalvadex.wxd.R;

public class PhotoPickerActivity$$ViewInjector {
  public static void inject(Finder finder, final PhotoPickerActivity target, Object source) {
    View view;
    // The same looked-up view is both assigned to the field and given the click listener.
    view = finder.findRequiredView(source, R.id.galary_button, "field 'galary_button' and method 'perform_galary_button'");
    target.galary_button = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.perform_galary_button();
        }
      });
    view = finder.findRequiredView(source, R.id.photo_preview_button, "field 'photo_preview_button' and method 'perform_photo_preview_button'");
    target.photo_preview_button = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View clicked
        ) {
          target.perform_photo_preview_button();
        }
      });
    target.photo_selector_gridView = (GridView) finder.findRequiredView(source, R.id.photo_selector_gridView, "field 'photo_selector_gridView'");
  }

  public static void reset(PhotoPickerActivity target) {
    target.galary_button = null;
    target.photo_preview_button = null;
    target.photo_selector_gridView = null;
  }
}
