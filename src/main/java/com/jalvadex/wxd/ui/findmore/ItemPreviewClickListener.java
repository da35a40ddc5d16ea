/*
 * Opens WebTopZActivity preview pages from rows of the note editor. For noteType 1, the row is
 * found at click time from the clicked view's parent index in containerImageNoteItem. The selected
 * good there, an Item or a ProxyItem, supplies the H5 URL, title, image and id. For noteType 3,
 * the ActivityItem at the position stored at construction is used instead. Other note types do
 * nothing.
 */
package com.jalvadex.wxd.ui.findmore;

import android.app.Activity;
import android.view.View;

import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.item.model.Item;
import com.jalvadex.wxd.base.task.note.model.ActivityItem;
import com.jalvadex.wxd.base.task.note.model.ProxyItem;
import com.jalvadex.wxd.ui.common.ItemPreviewParams;
import com.jalvadex.wxd.ui.common.WebTopZActivity;

/**
 * Opens a preview page for the tapped goods row, or for the activity row at the position fixed when this listener was made.
 */
class ItemPreviewClickListener
  implements View.OnClickListener
{
  final NoteEditorActivity activity;
  final int position;
  
  ItemPreviewClickListener(NoteEditorActivity nActivity, int pt)
  {
    this.activity = nActivity;
    this.position = pt;
  }
  
  @Override
  public void onClick(View v)
  {
    View parent = (View)v.getParent();
    // Unlike position, this index is read at click time, so it follows rows that have shifted
    // after a removal.
    int index = this.activity.containerImageNoteItem.indexOfChild(parent);
    switch (this.activity.noteType)
    {
    case 1: 
      // A selected good of any other type opens nothing.
      if ((this.activity.selectedItems.get(index) instanceof Item))
      {
        Item item = (Item)this.activity.selectedItems.get(index);
        WebTopZActivity.startWithPreview((Activity)this.activity.context, "预览商品", 
          item.getH5url(), false, false, 
          new ItemPreviewParams(item
          .getH5url(), 
          item.getTitle(), 
          AppPrefs.getShareItemDesc(), 
          item.getImg(), 
          item
          .getItemid()));
      }
      else if ((this.activity.selectedItems.get(index) instanceof ProxyItem))
      {
        ProxyItem item = (ProxyItem)this.activity.selectedItems.get(index);
        WebTopZActivity.startWithPreview((Activity)this.activity.context, "预览商品", 
          item.getH5url(), false, false, 
          new ItemPreviewParams(item
          .getH5url(), 
          item.getTitle(), 
          AppPrefs.getShareItemDesc(), 
          item.getImgurl(), 
          item
          .getItemid()));
      }
      break;
    case 3: 
      // The activity's shop name is used as the preview title and its logo URL as the image.
      ActivityItem item = (ActivityItem)this.activity.activities.get(this.position);
      WebTopZActivity.startWithPreview((Activity)this.activity.context, "活动预览", 
        item.getUrl(), false, false, 
        new ItemPreviewParams(item.getUrl(), 
        item.getSaleshopname(), 
        AppPrefs.getShareItemDesc(), 
        item
        .getLogourl(), item.getPageid()));
    }
  }
}
