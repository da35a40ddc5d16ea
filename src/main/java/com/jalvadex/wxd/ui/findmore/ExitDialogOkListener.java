/*
 * Confirming the exit dialog calls finish() on the note editor activity, and nothing else runs
 * first.
 */
package com.jalvadex.wxd.ui.findmore;

import com.jalvadex.base.ui.dialog.OkCallback;

class ExitDialogOkListener
  implements OkCallback
{
  final NoteEditorActivity activity;
  
  ExitDialogOkListener(NoteEditorActivity nActivity)
  {
    this.activity = nActivity;
  }
  
  @Override
  public void ok()
  {
    this.activity.finish();
  }
}
