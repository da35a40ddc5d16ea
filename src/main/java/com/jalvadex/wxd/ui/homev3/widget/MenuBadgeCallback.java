/*
 * Applies one menu entry's loaded count to its item view. Any non-zero count also marks tab 0;
 * type 1 entries show or hide a badge image, and type 2 entries show the number or hide the count
 * text.
 */
package com.jalvadex.wxd.ui.homev3.widget;

import android.widget.ImageView;
import android.widget.TextView;

import com.jalvadex.wxd.base.task.menu.MenuCountCallback;
import com.jalvadex.wxd.base.task.menu.model.DynamicMenu;
import com.jalvadex.wxd.ui.homev3.HomeV3ActivityBase;

class MenuBadgeCallback extends MenuCountCallback
{
  final HomeMenuWidget owner;
  final DynamicMenu menu;
  final ImageView badgeView;
  final TextView countView;

  MenuBadgeCallback(HomeMenuWidget owner, DynamicMenu menu, ImageView badgeView, TextView countView)
  {
    this.owner = owner;
    this.menu = menu;
    this.badgeView = badgeView;
    this.countView = countView;
  }

  @Override
  public void onCountLoaded(int count)
  {
    // The cast on mContext, which is inherited from MenuCountCallback, requires it to be a
    // HomeV3ActivityBase.
    if (count != 0) {
      ((HomeV3ActivityBase)this.mContext).updateTabBadge(0, 0);
    }
    // Types other than 1 and 2 leave both views untouched. For example, a count of 5 on a type 2
    // entry shows "5", and a count of 0 hides the text.
    if (this.menu.getType() == 1) {
      if (count != 0) this.badgeView.setVisibility(0); else
        this.badgeView.setVisibility(8);
    }
    if (this.menu.getType() == 2)
      if (count != 0) {
        this.countView.setVisibility(0);
        this.countView.setText(Integer.toString(count));
      } else {
        this.countView.setVisibility(8);
      }
  }
  @Override
  public void onNetError(Exception e) {
  }
  @Override
  public boolean onHandleCommonError(int code, String message) {
    // Returns true for every common error and shows nothing.
    return true;
  }
}
