/*
 * Binds CropImageActivity's five view fields from a layout source and clears them again: inject
 * looks up each id as a required view and casts it to the field's type, and reset nulls the same
 * fields so the activity drops its view references.
 */
package com.jalvadex.wxd.ui.photopicker;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.ui.photopicker.crop.CropImageView;

public class CropImageActivity$$ViewInjector {
  /**
   * Each lookup passes a description naming its field, and the finder uses it when that id is
   * missing from the source.
   */
  public static void inject(Finder finder, final CropImageActivity target, Object source) {
    target.tvIndex = (TextView) finder.findRequiredView(source, R.id.tv_index, "field 'tvIndex'");
    target.btnCancel = (Button) finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnDone = (Button) finder.findRequiredView(source, R.id.btn_done, "field 'btnDone'");
    target.rlBottom = (RelativeLayout) finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.cropImage = (CropImageView) finder.findRequiredView(source, R.id.cropImage, "field 'cropImage'");
  }

  public static void reset(CropImageActivity target) {
    target.tvIndex = null;
    target.btnCancel = null;
    target.btnDone = null;
    target.rlBottom = null;
    target.cropImage = null;
  }
}
