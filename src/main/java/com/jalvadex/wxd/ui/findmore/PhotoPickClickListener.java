/*
 * Closes the photo dialog and opens the photo picker with request code 22, limited to the slots
 * left out of six images.
 */
package com.jalvadex.wxd.ui.findmore;

import android.view.View;

import com.jalvadex.wxd.ui.photopicker.PhotoPickerActivity;

class PhotoPickClickListener
  implements View.OnClickListener
{
  final NoteEditorActivity activity;
  
  PhotoPickClickListener(NoteEditorActivity nActivity)
  {
    this.activity = nActivity;
  }
  
  @Override
  public void onClick(View v)
  {
    this.activity.photoDialog.dismiss();
    android.content.Intent intent = new android.content.Intent(
      this.activity.context, PhotoPickerActivity.class);
    // Uploaded and pending images both count, so 2 URLs and 1 file leave 3.
    intent.putExtra("key_max", 
      6 - this.activity.imageFiles.size() - this.activity.imageUrls.size());
    
    // 65536 is Intent.FLAG_ACTIVITY_NO_ANIMATION.
    intent.addFlags(65536);
    this.activity.startActivityForResult(intent, 22);
  }
}
