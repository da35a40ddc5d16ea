/*
 * Listener for a shared-text request that hands the loaded Tips to a TipsView. Network errors are
 * ignored, and common errors return true with nothing shown.
 */
package com.jalvadex.wxd.ui.homev3.widget;

import com.jalvadex.wxd.base.task.menuv3.SharedTextListener;
import com.jalvadex.wxd.base.task.menuv3.model.Tips;

class TipsBuilder$1 extends SharedTextListener
{
  final TipsView tipsView;

  TipsBuilder$1(TipsView tipsView)
  {
    this.tipsView = tipsView;
  }

  @Override
  public void onNetError(Exception e)
  {
  }

  @Override
  public void onSuccess(Tips tips)
  {
    this.tipsView.setTips(tips);
  }

  @Override
  public boolean onHandleCommonError(int code, String message)
  {
    return true;
  }
}
