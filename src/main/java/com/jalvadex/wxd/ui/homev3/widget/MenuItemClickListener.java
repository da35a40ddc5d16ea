/*
 * Opens a menu entry on click by passing its jump type to UrlJumper, with the widget's activity as
 * the Context.
 */
package com.jalvadex.wxd.ui.homev3.widget;

import android.view.View;

import com.jalvadex.wxd.base.task.menu.model.DynamicMenu;
import com.jalvadex.wxd.ui.common.jump.UrlJumper;

class MenuItemClickListener
  implements View.OnClickListener
{
  final HomeMenuWidget owner;
  final DynamicMenu menu;

  MenuItemClickListener(HomeMenuWidget owner, DynamicMenu menu)
  {
    this.owner = owner;
    this.menu = menu;
  }

  @Override
  public void onClick(View v)
  {
    // The third argument is fixed at true for every menu entry.
    UrlJumper.open(this.owner.activity, this.menu.getJumptype(), true);
  }
}
