/*
 * Cancel callback for the note editor's exit dialog. Cancelling does nothing, so the editor stays
 * open.
 */
package com.jalvadex.wxd.ui.findmore;

import com.jalvadex.base.ui.dialog.CancelCallback;

class ExitDialogCancelListener
  implements CancelCallback
{
  final NoteEditorActivity activity;
  
  ExitDialogCancelListener(NoteEditorActivity nActivity)
  {
    this.activity = nActivity;
  }
  
  @Override
  public void cancel() {}
}
