/*
 * Handles the server's reply to publishing a new note from the editor. Every outcome clears
 * isPublishing first, so a later publish can start. On success it builds the note's detail URL
 * from the returned id and userid and opens FindNoteResultActivity with it. It then deletes this
 * user's saved unpublished draft and closes the editor with result code 101. JSON parse,
 * common-error and network failures post message 404, while onError and cancellation do not.
 */
package com.jalvadex.wxd.ui.findmore;

import android.content.Intent;

import com.jalvadex.base.io.log.Logger;
import com.jalvadex.base.io.storage.ObjectFileStore;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.pref.AppPrefs;
import com.jalvadex.wxd.base.task.note.SetEventListener;
import com.jalvadex.wxd.base.task.note.model.ShopkeeperNote;

import org.json.JSONException;
import org.json.JSONObject;

class NotePublishCallback
  extends SetEventListener
{
  final NoteEditorActivity activity;
  
  NotePublishCallback(NoteEditorActivity nActivity)
  {
    this.activity = nActivity;
  }
  
  @Override
  public void onResult(JSONObject obj)
  {
    this.activity.isPublishing = false;
    if (obj != null) {
      try
      {
        JSONObject jObject = obj.getJSONObject("data");
        if (jObject != null)
        {
          // For example, id 12 and userid 34 give the configured base URL followed by
          // ?did=12&userid=34.
          String noteUrl = this.mContext.getString(R.string.config_note_detail_url) + "?did=" + 
            jObject.getInt("id") + "&userid=" + jObject.getInt("userid");
          Intent intent = new Intent(this.mContext, FindNoteResultActivity.class);
          intent.putExtra("note_url", noteUrl);
          this.mContext.startActivity(intent);
          

          // The draft key includes the user's uin, so only the current user's stored draft is
          // removed.
          ShopkeeperNote shopkeeperNote = (ShopkeeperNote)ObjectFileStore.loadObject("ShopkeeperNote_unpublished_" + AppPrefs.getUin());
          if (shopkeeperNote != null) {
            ObjectFileStore.deleteObject("ShopkeeperNote_unpublished_" + AppPrefs.getUin());
          }
          this.activity.setResult(101, null);
          this.activity.finish();
        }
      }
      catch (JSONException e)
      {
        e.printStackTrace();
        this.activity.handler.sendEmptyMessage(404);
      }
    }
  }
  
  @Override
  public void onCancelled()
  {
    this.activity.isPublishing = false;
    super.onCancelled();
  }
  
  @Override
  public void onError(int errNo, String tipInfo)
  {
    this.activity.isPublishing = false;
    super.onError(errNo, tipInfo);
  }
  
  @Override
  public boolean onHandleCommonError(int errNo, String tipInfo)
  {
    Logger.t(this.mContext, tipInfo);
    this.activity.isPublishing = false;
    this.activity.handler.sendEmptyMessage(404);
    
    return super.onHandleCommonError(errNo, tipInfo);
  }
  
  @Override
  public void onNetError(Exception e)
  {
    Logger.t(this.mContext, "网络异常");
    this.activity.isPublishing = false;
    this.activity.handler.sendEmptyMessage(404);
  }
}
