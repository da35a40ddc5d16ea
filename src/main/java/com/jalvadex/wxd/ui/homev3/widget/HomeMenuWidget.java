/*
 * Builds the home screen's grid of dynamic menu entries, three per row, from a DynamicMenuList
 * held in memory and cached per user under "MenuCache" plus the uin. The constructor loads the
 * cached list, and getView renders it into a container that is created once and then reused.
 * requestMenus starts MenuListTask; MenuListCallbackImpl passes the result to updateMenus, which
 * saves and re-renders only when the list differs from the one held. Each entry with a cgi url
 * starts its own MenuCountTask, and MenuBadgeCallback then shows a dot or a number on that entry.
 */
package com.jalvadex.wxd.ui.homev3.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalvadex.base.device.DeviceInfo;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.menu.MenuCountTask;
import com.jalvadex.wxd.base.task.menu.model.DynamicMenu;
import com.jalvadex.wxd.base.task.menu.model.DynamicMenuList;
import com.jalvadex.wxd.base.task.menuv3.MenuListTask;
import com.jalvadex.wxd.ui.homev3.HomeV3ActivityBase;

import java.util.ArrayList;

public class HomeMenuWidget
{
  /**
   * Vertical layout of rows. It is null until the first renderMenus, after which it is emptied
   * rather than replaced, so getView always returns the same object.
   */
  private LinearLayout container;
  /**
   * Created together with the container and cleared along with it on each re-render.
   */
  private ArrayList<RelativeLayout> itemViews;
  /**
   * Menu list currently shown. renderMenus draws no items while this is null.
   */
  private DynamicMenuList menuList;
  /**
   * Logos are cached in memory and on disk by the image loader.
   */
  private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
  /**
   * Package-private so that MenuItemClickListener can pass it to UrlJumper as the Context.
   */
  Activity activity;

  public HomeMenuWidget(Activity activity)
  {
    this.activity = activity;
    // Loading the cache here lets the first getView draw menus before any network response
    // arrives.
    loadCache();
  }

  final void updateMenus(DynamicMenuList menuList) {
    // Saving and re-rendering happen only when there is no list yet or DynamicMenuList.equals
    // reports a difference, so repeated identical responses cost nothing.
    if ((this.menuList == null) || (!this.menuList.equals(menuList))) {
      // The list is cached before rendering, so the next loadCache sees exactly what is now shown.
      menuList.saveToSDB("MenuCache" + AppPrefs.getUin());
      this.menuList = menuList;
      renderMenus();
    }
  }

  private void loadCache() {
    // Uses the same per-user key that updateMenus writes.
    this.menuList = ((DynamicMenuList)DynamicMenuList.getFromSDB("MenuCache" + AppPrefs.getUin()));
  }

  private void renderMenus()
  {
    // The first render builds a full-width, wrap-content vertical container (-1, -2 and
    // orientation 1). Later renders empty it so that callers keep the same view.
    if (this.container == null) {
      this.itemViews = new ArrayList();
      this.container = new LinearLayout(this.activity);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
      this.container.setOrientation(1);
      this.container.setLayoutParams(params);
    } else {
      this.container.removeAllViews();
      this.itemViews.clear();
    }

    if (this.menuList != null) {
      LinearLayout row = null;

      if (this.menuList != null) {
        ((HomeV3ActivityBase)this.activity).updateTabBadge(0, -1);
        for (int i = 0; i < this.menuList.getAppmenu().size(); i++) {
          DynamicMenu menu = (DynamicMenu)this.menuList.getAppmenu().get(i);
          RelativeLayout itemView = (RelativeLayout)this.activity.getLayoutInflater().inflate(R.layout.home_menu_item, null);
          ImageView iconView = (ImageView)itemView.findViewById(R.id.homeMenuIcon);
          final ImageView badgeView = (ImageView)itemView.findViewById(R.id.homeMenuBadge);
          // Only type 3 entries show the extra icon. Visibility 0 means VISIBLE and 8 means GONE.
          if (menu.getType() == 3)
            iconView.setVisibility(0);
          else {
            iconView.setVisibility(8);
          }
          final TextView countView = (TextView)itemView.findViewById(R.id.homeMenuCount);
          // Each entry with a cgi url fetches its count asynchronously, and the callback is bound
          // to this item's own badge and count views.
          if (menu.hasCgiurl())
          {
            MenuCountTask countTask = new MenuCountTask(this.activity, menu.getCgiurl());
            countTask.execute(new MenuBadgeCallback(this, menu, badgeView, countView));
          }
          ImageView logoView = (ImageView)itemView.findViewById(R.id.homeMenuImage);
          // each item takes a third of the screen width
          int width = DeviceInfo.getScreenSize(this.activity).x / 3;
          // Height is 80% of width, truncated. On a screen 1080 pixels wide, the width is 360 and
          // the height 288.
          ViewGroup.LayoutParams itemParams = new ViewGroup.LayoutParams(width, (int)(width * 0.8D));
          itemView.setLayoutParams(itemParams);
          ((TextView)itemView.findViewById(R.id.homeMenuTitle)).setText(menu.getName());
          ImageLoader.getInstance().displayImage(menu.getLogourl(), logoView, this.imageOptions);
          // A click opens the entry through UrlJumper using its jump type.
          itemView.setOnClickListener(new MenuItemClickListener(this, menu));
          // start a new row every three items
          if (i % 3 == 0) {
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
            row = new LinearLayout(this.activity);
            row.setOrientation(0);
            row.setLayoutParams(rowParams);
            this.container.addView(row);
          }
          // Items 0, 3, 6 and so on start a new horizontal row, so seven items give rows of 3, 3
          // and 1. The row is always created at i == 0, before its first use here.
          row.addView(itemView);
        }
      }
    }
  }

  public void requestMenus() {
    // The response reaches updateMenus through MenuListCallbackImpl, whose error handlers do
    // nothing, so the cached menus stay on screen after a failure.
    new MenuListTask(this.activity).execute(new MenuListCallbackImpl(this));
  }

  public View getView() {
    // Each call re-renders, which rebuilds every item and restarts the count requests for all
    // entries with a cgi url.
    renderMenus();
    return this.container;
  }
}
