/*
 * Binds the views of a ShopMainFragment for ButterKnife. inject looks up each view by its numeric
 * id in the given source and casts it into the matching field of the target. For the clickable
 * views, it also attaches a DebouncingOnClickListener that forwards to one of the fragment's
 * on…Click handlers. reset nulls every field that inject assigns. The quoted description strings
 * only label the field and method in the error findRequiredView raises when a view is absent.
 */
package com.jalvadex.wxd.ui.shop;

import android.view.View;

import butterknife.ButterKnife;

public class ShopMainFragment$$ViewInjector {
  /**
   * Every lookup is required, so a layout lacking one of these ids makes inject fail at that
   * lookup: fields before it stay assigned and later ones stay unset. Clickable views go through
   * the shared local view, so one reference receives both the cast and the listener.
   */
  public static void inject(ButterKnife.Finder finder, final com.jalvadex.wxd.ui.shop.ShopMainFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427821, "field 'shop_enter_button' and method 'performShopEnterButton'");
    target.shop_enter_button = (android.widget.Button) view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the main thread
    // re-enables clicks after the previous one, so a quick double tap reaches the handler once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The fragment is captured as the final target, and the clicked view p0 is not used by
          // any handler.
          target.onShopEnterClick();
        }
      });
    view = finder.findRequiredView(source, 2131427824, "field 'shop_edit_button' and method 'performShopEditButton'");
    target.shop_edit_button = (android.widget.Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onShopEditClick();
        }
      });
    view = finder.findRequiredView(source, 2131427826, "field 'shop_introduction_button' and method 'perform_shop_introduction_button'");
    target.shop_introduction_button = (android.widget.Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onIntroductionClick();
        }
      });
    // The logo image is wired like a button; in the fragment its handler forwards to the same
    // preview as the enter button.
    view = finder.findRequiredView(source, 2131427822, "field 'shop_id_imageView' and method 'performShopIdImageView'");
    target.shop_id_imageView = (android.widget.ImageView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onShopIdImageClick();
        }
      });
    // The shop name text also gets a listener, and its handler likewise forwards to the enter
    // preview.
    view = finder.findRequiredView(source, 2131427823, "field 'shop_name_textView' and method 'performShopNameTextView'");
    target.shop_name_textView = (android.widget.TextView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onShopNameClick();
        }
      });
    view = finder.findRequiredView(source, 2131427825, "field 'shop_share_button' and method 'perform_shop_share_button'");
    target.shop_share_button = (android.widget.Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onShareClick();
        }
      });
    // The user id text only receives its field and no listener, so taps on it do nothing through
    // this class.
    target.shop_user_id_textView = (android.widget.TextView) finder.findRequiredView(source, 2131427744, "field 'shop_user_id_textView'");
    view = finder.findRequiredView(source, 2131427828, "field 'shop_user_contact_button' and method 'perform_shop_user_contact_button'");
    target.shop_user_contact_button = (android.widget.Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onUserContactClick();
        }
      });
    // Each status text beside a button is field-only; the button looked up just before it carries
    // the click.
    target.shop_user_contact_textView = (android.widget.TextView) finder.findRequiredView(source, 2131427830, "field 'shop_user_contact_textView'");
    view = finder.findRequiredView(source, 2131427834, "field 'shop_user_verify_button' and method 'perform_shop_user_verify_button'");
    target.shop_user_verify_button = (android.widget.Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onVerifyClick();
        }
      });
    target.shop_user_verify_textView = (android.widget.TextView) finder.findRequiredView(source, 2131427836, "field 'shop_user_verify_textView'");
    view = finder.findRequiredView(source, 2131427837, "field 'shop_user_drawing_button' and method 'perform_shop_user_drawing_button'");
    target.shop_user_drawing_button = (android.widget.Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onDrawingClick();
        }
      });
    target.shop_user_drawing_textView = (android.widget.TextView) finder.findRequiredView(source, 2131427839, "field 'shop_user_drawing_textView'");
    view = finder.findRequiredView(source, 2131427831, "field 'shop_user_micromsg_button' and method 'perform_shop_user_micromsg_button'");
    target.shop_user_micromsg_button = (android.widget.Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onMicroMsgClick();
        }
      });
    target.shop_user_micromsg_textView = (android.widget.TextView) finder.findRequiredView(source, 2131427833, "field 'shop_user_micromsg_textView'");
    // The container receives the auth info widget, which the fragment clears and rebuilds on every
    // bind.
    target.shop_user_auth_info_container = (android.widget.LinearLayout) finder.findRequiredView(source, 2131427840, "field 'shop_user_auth_info_container'");
  }

  /**
   * Clears exactly the sixteen fields inject assigns; the listeners are not removed and stay on
   * the views themselves.
   */
  public static void reset(com.jalvadex.wxd.ui.shop.ShopMainFragment target) {
    target.shop_enter_button = null;
    target.shop_edit_button = null;
    target.shop_introduction_button = null;
    target.shop_id_imageView = null;
    target.shop_name_textView = null;
    target.shop_share_button = null;
    target.shop_user_id_textView = null;
    target.shop_user_contact_button = null;
    target.shop_user_contact_textView = null;
    target.shop_user_verify_button = null;
    target.shop_user_verify_textView = null;
    target.shop_user_drawing_button = null;
    target.shop_user_drawing_textView = null;
    target.shop_user_micromsg_button = null;
    target.shop_user_micromsg_textView = null;
    target.shop_user_auth_info_container = null;
  }
}
