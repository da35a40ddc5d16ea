/*
 * Binds the publish-result screen's views into FindNoteResultActivity fields and connects four
 * buttons' clicks to its perform_ methods, while reset clears the same fields again. inject looks
 * views up inside source, so the activity's layout must already be set when it runs. Reset nulls
 * every one of the nine fields that inject assigns, so both methods must change together when a
 * binding is added or removed.
 */
package com.jalvadex.wxd.ui.findmore;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class FindNoteResultActivity$$ViewInjector {
  /**
   * target is final so the anonymous click listeners can capture it. Each lookup goes through
   * findRequiredView, so a missing view stops injection with an error carrying the description
   * string that names the field and method.
   */
  public static void inject(Finder finder, final FindNoteResultActivity target, Object source) {
    View view;
    // view is kept in a local because the same lookup both fills the field and receives the click
    // listener.
    view = finder.findRequiredView(source, 2131427951, "field 'topButtonBack' and method 'perform_top_button_back'");
    target.topButtonBack = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          // The clicked view is ignored and the call is delegated, so the button's behaviour lives
          // entirely in the activity method.
          target.perform_top_button_back();
        }
      }
    );
    // Views without a click handler are cast and assigned straight from the lookup; a layout view
    // of a different type would fail at this cast.
    target.topButtonMenu = (Button) finder.findRequiredView(source, 2131427811, "field 'topButtonMenu'");
    target.topButtonClose = (Button) finder.findRequiredView(source, 2131427952, "field 'topButtonClose'");
    target.topTitle = (TextView) finder.findRequiredView(source, 2131427954, "field 'topTitle'");
    target.topContainer = (LinearLayout) finder.findRequiredView(source, 2131427953, "field 'topContainer'");
    target.topButtonRight = (Button) finder.findRequiredView(source, 2131427795, "field 'topButtonRight'");
    view = finder.findRequiredView(source, 2131427499, "field 'btnFindNotesResultAddItem' and method 'perform_find_notes_add_item'");
    target.btnFindNotesResultAddItem = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.perform_find_notes_add_item();
        }
      }
    );
    view = finder.findRequiredView(source, 2131427501, "field 'btnFindNotesResultBackNotelist' and method 'perform_find_notes_back_notelist'");
    target.btnFindNotesResultBackNotelist = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.perform_find_notes_back_notelist();
        }
      }
    );
    view = finder.findRequiredView(source, 2131427503, "field 'btnFindNotesResultForwardInfo' and method 'perform_find_notes_forward_info'");
    target.btnFindNotesResultForwardInfo = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.perform_find_notes_forward_info();
        }
      }
    );
  }
  /**
   * Drops every reference inject set, leaving the target unable to touch those views until inject
   * runs again.
   */
  public static void reset(FindNoteResultActivity target) {
    target.topButtonBack = null;
    target.topButtonMenu = null;
    target.topButtonClose = null;
    target.topTitle = null;
    target.topContainer = null;
    target.topButtonRight = null;
    target.btnFindNotesResultAddItem = null;
    target.btnFindNotesResultBackNotelist = null;
    target.btnFindNotesResultForwardInfo = null;
  }
}
