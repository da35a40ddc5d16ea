package com.jalvadex.wxd.ui.findmore;

import android.view.View;

class ItemRemoveClickListener
  implements View.OnClickListener
{
  final NoteEditorActivity activity;
  
  ItemRemoveClickListener(NoteEditorActivity nActivity)
  {
    this.activity = nActivity;
  }
  
  @Override
  public void onClick(View v)
  {
    View parent = (View)v.getParent();
    // Position is the row's index in the container, so the data lists and deleteButtons must keep
    // container order.
    int position = this.activity.containerImageNoteItem.indexOfChild(parent);
    switch (this.activity.noteType)
    {
    case 1: 
      this.activity.selectedItems.remove(position);
      break;
    case 3: 
      this.activity.activities.remove(position);
      break;
    // Image rows list uploaded URLs first, then local paths: with 2 uploaded, position 3 removes
    // local index 1.
    case 2: 
      // uploaded images come first, local images awaiting upload follow
      if (this.activity.imageUrls.size() == 0)
      {
        if (this.activity.imageFiles.size() > 0) {
          this.activity.imageFiles.remove(position);
        }
        break;
      }
      if (position < this.activity.imageUrls.size())
      {
        this.activity.imageUrls.remove(position); break;
      }
      if (this.activity.imageFiles.size() > 0) {
        this.activity.imageFiles.remove(position - this.activity.imageUrls.size());
      }
      break;
    }
    this.activity.deleteButtons.remove(position);
    // The view is removed last because position was read from the container.
    this.activity.containerImageNoteItem.removeViewAt(position);
  }
}
