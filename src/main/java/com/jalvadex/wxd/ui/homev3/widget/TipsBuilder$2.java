/*
 * Click handler for a tip. It marks the tip closed by the user, caches it under "TipsCache" plus
 * the uin, hides the view, then opens the tip's url.
 */
package com.jalvadex.wxd.ui.homev3.widget;

import android.view.View;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.ui.common.jump.UrlJumper;

class TipsBuilder$2
  implements View.OnClickListener
{
  final TipsView tipsView;

  TipsBuilder$2(TipsView tipsView)
  {
    this.tipsView = tipsView;
  }

  @Override
  public void onClick(View view)
  {
    this.tipsView.tips.setClosedByUser(true);
    this.tipsView.tips.saveToSDB("TipsCache" + AppPrefs.getUin());
    this.tipsView.hide();
    UrlJumper.open(this.tipsView.activity, this.tipsView.tips.getTipurl(), true);
  }
}
