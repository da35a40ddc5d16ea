/*
 * Binds the index tab's layout views to IndexMainV3Fragment's fields and wires three of them to
 * click listeners, in the shape of a ButterKnife view injector. inject resolves each id inside
 * source through the Finder and casts the view to the field's type, so the layout must hold a view
 * of that type for every id. The edition, add and scan views get listeners that call back into the
 * fragment's handler methods. reset clears the same eight fields that inject sets, so the fragment
 * stops holding those views.
 */
package com.jalvadex.wxd.ui.homev3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;

import com.jalvadex.wxd.R;

public class IndexMainV3Fragment$$ViewInjector {
  public static void inject(Finder finder, final IndexMainV3Fragment target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and the description string names the field
    // and method in that failure message.
    view = finder.findRequiredView(source, R.id.tab_index_edition_textView, "field 'tab_index_edition_textView' and method 'perform_tab_index_edition_textView'");
    target.tab_index_edition_textView = (Button) view;
    // The listener keeps a reference to the target, so a tap lands in target.onEditionClick.
    view.setOnClickListener(new EditionClickListener(target));
    target.tab_index_tips_container = (LinearLayout) finder.findRequiredView(source, R.id.tab_index_tips_container, "field 'tab_index_tips_container'");
    target.tab_index_shopinfo_container = (LinearLayout) finder.findRequiredView(source, R.id.tab_index_shopinfo_container, "field 'tab_index_shopinfo_container'");
    view = finder.findRequiredView(source, R.id.tab_index_add_button, "field 'tab_index_add_button' and method 'perform_tab_index_add_button'");
    target.tab_index_add_button = (RelativeLayout) view;
    // Taps on the add button reach target.onAddItemClick, which opens the add-item link through
    // UrlJumper.
    view.setOnClickListener(new AddItemClickListener(target));
    target.tab_index_homemenu_container = (LinearLayout) finder.findRequiredView(source, R.id.tab_index_homemenu_container, "field 'tab_index_homemenu_container'");
    target.tab_index_banner_container = (LinearLayout) finder.findRequiredView(source, R.id.tab_index_banner_container, "field 'tab_index_banner_container'");
    target.tab_index_main_frame_container = (LinearLayout) finder.findRequiredView(source, R.id.tab_index_main_frame_container, "field 'tab_index_main_frame_container'");
    view = finder.findRequiredView(source, R.id.tab_index_scan_button, "field 'tab_index_scan_button' and method 'perform_tab_index_scan_button'");
    target.tab_index_scan_button = (ImageButton) view;
    // Scan taps go through onScanClick, which drops repeated taps within one second before it
    // starts the scanner.
    view.setOnClickListener(new ScanClickListener(target));
  }

  /**
   * Sets each field bound by inject back to null; the click listeners set on the views are left in
   * place.
   */
  public static void reset(IndexMainV3Fragment target) {
    target.tab_index_edition_textView = null;
    target.tab_index_tips_container = null;
    target.tab_index_shopinfo_container = null;
    target.tab_index_add_button = null;
    target.tab_index_homemenu_container = null;
    target.tab_index_banner_container = null;
    target.tab_index_main_frame_container = null;
    target.tab_index_scan_button = null;
  }
}
