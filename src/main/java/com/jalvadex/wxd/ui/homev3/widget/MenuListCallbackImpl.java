/*
 * Passes a fetched menu list to HomeMenuWidget.updateMenus.
 */
package com.jalvadex.wxd.ui.homev3.widget;

import com.jalvadex.wxd.base.task.menu.model.DynamicMenuList;
import com.jalvadex.wxd.base.task.menuv3.MenuListListener;

class MenuListCallbackImpl extends MenuListListener
{
  final HomeMenuWidget owner;

  MenuListCallbackImpl(HomeMenuWidget owner)
  {
    this.owner = owner;
  }

  @Override
  public void onMenuList(DynamicMenuList menuList)
  {
    this.owner.updateMenus(menuList);
  }
  @Override
  public void onError(int code, String message) {
  }
  @Override
  public void onNetError(Exception e) {
  }
}
