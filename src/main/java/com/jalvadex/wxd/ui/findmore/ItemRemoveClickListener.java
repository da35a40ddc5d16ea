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
    // Position is the row's index in the container, so the data lists and noteItemViews must keep
    // container order.
    int position = this.activity.containerImageNoteItem.indexOfChild(parent);
    switch (this.activity.noteType)
    {
    case 1: 
      this.activity.selectedGoods.remove(position);
      break;
    case 3: 
      this.activity.selectedActivities.remove(position);
      break;
    // Image rows list uploaded URLs first, then local paths: with 2 uploaded, position 3 removes
    // local index 1.
    case 2: 
      // uploaded images come first, local images awaiting upload follow
      if (this.activity.uploadedImageUrls.size() == 0)
      {
        if (this.activity.localImagePaths.size() > 0) {
          this.activity.localImagePaths.remove(position);
        }
        break;
      }
      if (position < this.activity.uploadedImageUrls.size())
      {
        this.activity.uploadedImageUrls.remove(position); break;
      }
      if (this.activity.localImagePaths.size() > 0) {
        this.activity.localImagePaths.remove(position - this.activity.uploadedImageUrls.size());
      }
      break;
    }
    this.activity.noteItemViews.remove(position);
    // The view is removed last because position was read from the container.
    this.activity.containerImageNoteItem.removeViewAt(position);
  }
}
