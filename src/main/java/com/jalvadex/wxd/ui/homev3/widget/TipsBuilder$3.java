/*
 * Closes a tip without opening its url. It marks the tip closed by the user, saves it under the
 * per-user "TipsCache" key and hides the view.
 */
package com.jalvadex.wxd.ui.homev3.widget;

import android.view.View;

import com.jalvadex.wxd.base.pref.AppPrefs;

class TipsBuilder$3
  implements View.OnClickListener
{
  final TipsView tipsView;

  TipsBuilder$3(TipsView tipsView)
  {
    this.tipsView = tipsView;
  }

  @Override
  public void onClick(View view)
  {
    this.tipsView.tips.setClosedByUser(true);
    this.tipsView.tips.saveToSDB("TipsCache" + AppPrefs.getUin());
    this.tipsView.hide();
  }
}
