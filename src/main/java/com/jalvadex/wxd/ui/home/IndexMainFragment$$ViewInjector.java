/*
 * Binds each view field of an IndexMainFragment from a source through ButterKnife's Finder and
 * attaches the click listeners; reset clears those fields again. inject looks up every id with
 * findRequiredView, casts the view to the field's widget type and stores it. For each clickable id
 * it also sets a listener that holds the fragment and forwards to one of its click methods. reset
 * nulls the same twenty-one fields and does not touch the listeners already set on the views.
 */
package com.jalvadex.wxd.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.jalvadex.wxd.R;

public class IndexMainFragment$$ViewInjector {
  /**
   * The local view is reused for each lookup. The description string is what findRequiredView
   * reports when source lacks the id, so a layout missing any of these ids stops injection there,
   * and a view of the wrong widget type fails at its cast.
   */
  public static void inject(Finder finder, final IndexMainFragment target, Object source) {
    View view;
    // Fields bound without a listener, like this one, are only read or changed by the fragment's
    // own code and are never reached through a click here.
    view = finder.findRequiredView(source, R.id.index_blur_RelativeLayout, "field 'index_blur_RelativeLayout'");
    target.index_blur_RelativeLayout = (RelativeLayout) view;
    // The menu button gets a TopMenuClickListener holding the fragment; what that listener calls
    // is decided in its own class.
    view = finder.findRequiredView(source, R.id.top_button_menu, "field 'top_button_menu' and method 'perform_top_button_menu'");
    target.top_button_menu = (Button) view;
    view.setOnClickListener(
      new TopMenuClickListener(target)
    );
    // The add-item entry is stored as a RelativeLayout rather than a Button, so the whole row is
    // the click target; UploadItemClickListener calls onAddItemClick.
    view = finder.findRequiredView(source, R.id.index_add_item_button, "field 'index_add_item_button' and method 'perform_index_add_item_button'");
    target.index_add_item_button = (RelativeLayout) view;
    view.setOnClickListener(
      new UploadItemClickListener(target)
    );
    // The deliver row works the same way: DeliverItemClickListener calls onDeliverItemClick, which
    // switches a HomeV2ActivityBase host to DealMainFragment.
    view = finder.findRequiredView(source, R.id.index_deliver_item_button, "field 'index_deliver_item_button' and method 'perform_index_deliver_item_button'");
    target.index_deliver_item_button = (RelativeLayout) view;
    view.setOnClickListener(
      new DeliverItemClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.index_add_item_text_img, "field 'index_add_item_text_img'");
    target.index_add_item_text_img = (ImageView) view;
    view = finder.findRequiredView(source, R.id.index_deliver_item_text_img, "field 'index_deliver_item_text_img'");
    target.index_deliver_item_text_img = (ImageView) view;
    view = finder.findRequiredView(source, R.id.index_add_item_text, "field 'index_add_item_text'");
    target.index_add_item_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.index_deliver_item_text, "field 'index_deliver_item_text'");
    target.index_deliver_item_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.linearLayout1, "field 'linearLayout1'");
    target.linearLayout1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.index_undeliver_num_textView, "field 'index_undeliver_num_textView'");
    target.index_undeliver_num_textView = (TextView) view;
    // MsgCenterClickListener calls onMsgCenterClick. MsgCountCallback later replaces the
    // right-hand drawable of this same button.
    view = finder.findRequiredView(source, R.id.index_msgCenter_button, "field 'index_msgCenter_button' and method 'perform_index_msgCenter_button'");
    target.index_msgCenter_button = (Button) view;
    view.setOnClickListener(
      new MsgCenterClickListener(target)
    );
    // The logo ImageView is clickable through ShopLogoClickListener, and LogoImageListener later
    // sets its bitmap or background.
    view = finder.findRequiredView(source, R.id.index_shop_logo_imageView, "field 'index_shop_logo_imageView' and method 'perform_index_shop_logo_imageView'");
    target.index_shop_logo_imageView = (ImageView) view;
    view.setOnClickListener(
      new ShopLogoClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.index_shop_name_textView, "field 'index_shop_name_textView'");
    target.index_shop_name_textView = (TextView) view;
    // Both pay buttons are bound, each with its own listener, and the fragment sends both to
    // openCftPage. loadData decides which of their parent rows is shown.
    view = finder.findRequiredView(source, R.id.index_qqpay_button_active, "field 'index_qqpay_button_active' and method 'perform_index_qqpay_button_active'");
    target.index_qqpay_button_active = (Button) view;
    view.setOnClickListener(
      new QqpayActiveClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.index_qqpay_button_inactive, "field 'index_qqpay_button_inactive' and method 'perform_index_qqpay_button_inactive'");
    target.index_qqpay_button_inactive = (Button) view;
    view.setOnClickListener(
      new QqpayInactiveClickListener(target)
    );
    // Four certification buttons are bound, one per state. loadData shows the parent row that
    // matches authprocstate and hides the others.
    view = finder.findRequiredView(source, R.id.index_certification_button_active, "field 'index_certification_button_active' and method 'perform_index_certification_button_active'");
    target.index_certification_button_active = (Button) view;
    view.setOnClickListener(
      new CertActiveClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.index_certification_button_verifying, "field 'index_certification_button_verifying' and method 'perform_index_certification_button_verifying'");
    target.index_certification_button_verifying = (Button) view;
    view.setOnClickListener(
      new CertVerifyingClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.index_certification_button_fail, "field 'index_certification_button_fail' and method 'perform_index_certification_button_fail'");
    target.index_certification_button_fail = (Button) view;
    view.setOnClickListener(
      new IndexCertFailClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.index_certification_button_inactive, "field 'index_certification_button_inactive' and method 'perform_index_certification_button_inactive'");
    target.index_certification_button_inactive = (Button) view;
    view.setOnClickListener(
      new IndexCertInactiveClickListener(target)
    );
    // Which integrity row is visible depends on isDepositpaid in loadData; the two buttons differ
    // only in their listener classes.
    view = finder.findRequiredView(source, R.id.index_integrity_button_active, "field 'index_integrity_button_active' and method 'perform_index_integrity_button_active'");
    target.index_integrity_button_active = (Button) view;
    view.setOnClickListener(
      new IndexIntegrityActiveClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.index_integrity_button_inactive, "field 'index_integrity_button_inactive' and method 'perform_index_integrity_button_inactive'");
    target.index_integrity_button_inactive = (Button) view;
    view.setOnClickListener(
      new IndexIntegrityInactiveClickListener(target)
    );
  }

  /**
   * Nulls all twenty-one fields that inject set. After this the fragment's code must not read
   * these fields until inject runs again, or it hits null.
   */
  public static void reset(IndexMainFragment target) {
    target.index_blur_RelativeLayout = null;
    target.top_button_menu = null;
    target.index_add_item_button = null;
    target.index_deliver_item_button = null;
    target.index_add_item_text_img = null;
    target.index_deliver_item_text_img = null;
    target.index_add_item_text = null;
    target.index_deliver_item_text = null;
    target.linearLayout1 = null;
    target.index_undeliver_num_textView = null;
    target.index_msgCenter_button = null;
    target.index_shop_logo_imageView = null;
    target.index_shop_name_textView = null;
    target.index_qqpay_button_active = null;
    target.index_qqpay_button_inactive = null;
    target.index_certification_button_active = null;
    target.index_certification_button_verifying = null;
    target.index_certification_button_fail = null;
    target.index_certification_button_inactive = null;
    target.index_integrity_button_active = null;
    target.index_integrity_button_inactive = null;
  }
}
