/*
 * Menu-state callback; IndexMainV2Fragment requires its host activity to implement it.
 */
package com.jalvadex.wxd.ui.homev2;

/**
 * home page需要实现该接口
 */
public interface HomeFragmentListener {

    public void onMenuStateChanged(boolean isMenuShowing);

}
