/*
 * Binds the note editor activity's layout views to its fields and attaches click listeners to
 * three of them; reset undoes the field binding. inject looks up each view by id from source,
 * casts it to the field's widget type and stores it on the target. It must run after the
 * activity's layout is set, because every lookup is required and fails when the id is absent.
 * reset clears exactly the fields inject fills, so a view added to one method needs the matching
 * line in the other.
 */
package com.jalvadex.wxd.ui.findmore;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.jalvadex.wxd.R;

public class PersonalizedNoteEditorActivity$$ViewInjector {
  /**
   * Binds fifteen views in a fixed order. The string passed with each lookup names the field, and
   * the handler method where there is one, for the finder's error message. Each cast assumes the
   * layout declares that widget type at that id; a mismatch throws ClassCastException.
   */
  public static void inject(Finder finder, final PersonalizedNoteEditorActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_button_back, "field 'topButtonBack' and method 'perform_top_button_back'");
    target.topButtonBack = (Button) view;
    // The listener is built with the target so a tap on the back button can reach the activity.
    view.setOnClickListener(
      new BackClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.top_button_menu, "field 'topButtonMenu'");
    target.topButtonMenu = (Button) view;
    view = finder.findRequiredView(source, R.id.top_button_close, "field 'topButtonClose'");
    target.topButtonClose = (Button) view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.top_container, "field 'topContainer'");
    target.topContainer = (LinearLayout) view;
    // The publish listener goes on the right-hand top button, while btnPublishNoteConfirm below is
    // only stored as a field and gets no listener here.
    view = finder.findRequiredView(source, R.id.top_button_right, "field 'topButtonRight' and method 'perform_btn_publish_note_confirm'");
    target.topButtonRight = (Button) view;
    view.setOnClickListener(
      new PublishClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.btn_publish_note_confirm, "field 'btnPublishNoteConfirm'");
    target.btnPublishNoteConfirm = (Button) view;
    view = finder.findRequiredView(source, R.id.text_eitor_title, "field 'textEitorTitle'");
    target.textEitorTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.edit_text_eitor_title, "field 'editTextEitorTitle'");
    target.editTextEitorTitle = (EditText) view;
    view = finder.findRequiredView(source, R.id.text_eitor_description, "field 'textEitorDescription'");
    target.textEitorDescription = (TextView) view;
    view = finder.findRequiredView(source, R.id.edit_text_eitor_description, "field 'editTextEitorDescription'");
    target.editTextEitorDescription = (EditText) view;
    view = finder.findRequiredView(source, R.id.text_eitor_item, "field 'textEitorItem'");
    target.textEitorItem = (TextView) view;
    view = finder.findRequiredView(source, R.id.container_image_note_item, "field 'containerImageNoteItem'");
    target.containerImageNoteItem = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btn_add_item, "field 'btnAddItem' and method 'btn_add_item'");
    target.btnAddItem = (Button) view;
    // The third and last listener: taps on the add-item button are routed to the target.
    view.setOnClickListener(
      new AddItemClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.note_editor_title, "field 'noteEditorTitle'");
    target.noteEditorTitle = (RelativeLayout) view;
  }

  /**
   * Nulls the same fifteen fields so the activity stops referencing its views. Listeners already
   * set on those views are left in place.
   */
  public static void reset(PersonalizedNoteEditorActivity target) {
    target.topButtonBack = null;
    target.topButtonMenu = null;
    target.topButtonClose = null;
    target.topTitle = null;
    target.topContainer = null;
    target.topButtonRight = null;
    target.btnPublishNoteConfirm = null;
    target.textEitorTitle = null;
    target.editTextEitorTitle = null;
    target.textEitorDescription = null;
    target.editTextEitorDescription = null;
    target.textEitorItem = null;
    target.containerImageNoteItem = null;
    target.btnAddItem = null;
    target.noteEditorTitle = null;
  }
}
