/*
 * Binds the note editor's layout views into NoteEditorActivity fields and attaches its three click
 * handlers. inject must run after the layout is set on source, because every lookup is by id
 * against it. reset later clears every field that inject set. Each lookup goes through
 * ButterKnife's Finder, so a missing view stops injection with an error that names the field.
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

public class NoteEditorActivity$$ViewInjector {
  /**
   * Looks up each view by its R.id on source, casts it to the field's widget type and stores it on
   * target. The back button, the right-hand top button and the add-item button also get listeners
   * that are built with target, so their clicks reach the activity. A view of the wrong widget
   * type fails at its cast.
   */
  public static void inject(Finder finder, final NoteEditorActivity target, Object source) {
    View view;
    // The description string only appears in the error raised when the view is missing. It names
    // both the field and the handler bound to that view.
    view = finder.findRequiredView(source, R.id.top_button_back, "field 'topButtonBack' and method 'perform_top_button_back'");
    target.topButtonBack = (Button) view;
    view.setOnClickListener(new NoteEditorFirstClickListener(target));
    target.topButtonMenu = (Button) finder.findRequiredView(source, R.id.top_button_menu, "field 'topButtonMenu'");
    target.topButtonClose = (Button) finder.findRequiredView(source, R.id.top_button_close, "field 'topButtonClose'");
    target.topTitle = (TextView) finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topContainer = (LinearLayout) finder.findRequiredView(source, R.id.top_container, "field 'topContainer'");
    view = finder.findRequiredView(source, R.id.top_button_right, "field 'topButtonRight' and method 'perform_btn_publish_note_confirm'");
    target.topButtonRight = (Button) view;
    view.setOnClickListener(new NoteEditorSecondClickListener(target));
    target.btnPublishNoteConfirm = (Button) finder.findRequiredView(source, R.id.btn_publish_note_confirm, "field 'btnPublishNoteConfirm'");
    target.textEitorTitle = (TextView) finder.findRequiredView(source, R.id.text_eitor_title, "field 'textEitorTitle'");
    target.editTextEitorTitle = (EditText) finder.findRequiredView(source, R.id.editText_eitor_title, "field 'editTextEitorTitle'");
    target.textEitorDescription = (TextView) finder.findRequiredView(source, R.id.text_eitor_description, "field 'textEitorDescription'");
    target.editTextEitorDescription = (EditText) finder.findRequiredView(source, R.id.editText_eitor_description, "field 'editTextEitorDescription'");
    target.textEitorItem = (TextView) finder.findRequiredView(source, R.id.text_eitor_item, "field 'textEitorItem'");
    target.containerImageNoteItem = (LinearLayout) finder.findRequiredView(source, R.id.container_image_note_item, "field 'containerImageNoteItem'");
    view = finder.findRequiredView(source, R.id.btn_add_item, "field 'btnAddItem' and method 'btn_add_item'");
    target.btnAddItem = (Button) view;
    view.setOnClickListener(new NoteEditorThirdClickListener(target));
    target.noteEditorTitle = (RelativeLayout) finder.findRequiredView(source, R.id.note_editor_title, "field 'noteEditorTitle'");
  }

  /**
   * Nulls each of the fifteen fields that inject assigns, so the activity stops referencing the
   * view tree. The click listeners already set on the views are not removed here.
   */
  public static void reset(NoteEditorActivity target) {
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
