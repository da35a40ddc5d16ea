/*
 * Binds eight HomeV2SideMenuFragment views by ID and attaches listeners to five of them: a click
 * listener on the message button and touch listeners on the user-info, index, settings and help
 * entries. Each listener is constructed with the fragment passed as target. findRequiredView fails
 * with the given description when an ID is missing from the layout, and reset nulls all eight
 * fields without detaching the listeners.
 */
package com.jalvadex.wxd.ui.homev2;

import android.view.View;

import com.jalvadex.wxd.R;

public class HomeV2SideMenuFragment$$ViewInjector
{
  public static void inject ( butterknife.ButterKnife.Finder finder, final com.jalvadex.wxd.ui.homev2.HomeV2SideMenuFragment target, Object source )
  {
        View view;
        view = finder.findRequiredView( source, R.id.btnMsg, "field 'sidemenu_msg_button' and method 'perform_sidemenu_msg_button'" );
        target.sidemenu_msg_button = (android.widget.Button) view;

        // The view variable is reused for the next lookup, so each listener must be attached
        // before view is reassigned.
        view.setOnClickListener( new SideMenuClickListener( target ) );
        view = finder.findRequiredView( source, R.id.btnUserInfo, "field 'sidemenu_userinfo_button' and method 'perform_sidemenu_userinfo_button'" );
        target.sidemenu_userinfo_button = (android.widget.Button) view;

        view.setOnTouchListener( new SideMenuFirstTouchListener( target ) );
        view = finder.findRequiredView( source, R.id.rlHomeIndex, "field 'sidemenu_menu_index_button' and method 'performIndexRadioButton'" );
        target.sidemenu_menu_index_button = (android.widget.RelativeLayout) view;

        view.setOnTouchListener( new SideMenuSecondTouchListener( target ) );
        // These three views are bound to fields only and get no listener.
        target.sidemenu_viewshop_imageView = (android.widget.ImageView) finder.findRequiredView( source, R.id.ivHomeViewShop, "field 'sidemenu_viewshop_imageView'" );
        target.sidemenu_msg_red_marker_imageView = (android.widget.ImageView) finder.findRequiredView( source, R.id.ivHomeMsgRedMarker, "field 'sidemenu_msg_red_marker_imageView'" );
        target.sidemenu_menu_container = (android.widget.ScrollView) finder.findRequiredView( source, R.id.svHomeMenu, "field 'sidemenu_menu_container'" );
        view = finder.findRequiredView( source, R.id.btnHomeSettings, "field 'sidemenu_menu_settings_button' and method 'perform_sidemenu_menu_settings_button'" );
        target.sidemenu_menu_settings_button = (android.widget.Button) view;

        view.setOnTouchListener( new SideMenuThirdTouchListener( target ) );
        view = finder.findRequiredView( source, R.id.btnHomeHelp, "field 'sidemenu_menu_help_button' and method 'perform_sidemenu_menu_help_button'" );
        target.sidemenu_menu_help_button = (android.widget.Button) view;

        view.setOnTouchListener( new SideMenuFourthTouchListener( target ) );

  }

  public static void reset (com.jalvadex.wxd.ui.homev2.HomeV2SideMenuFragment target)
  {
        target.sidemenu_msg_button = null;
        target.sidemenu_userinfo_button = null;
        target.sidemenu_menu_index_button = null;
        target.sidemenu_viewshop_imageView = null;
        target.sidemenu_msg_red_marker_imageView = null;
        target.sidemenu_menu_container = null;
        target.sidemenu_menu_settings_button = null;
        target.sidemenu_menu_help_button = null;

  }
}
