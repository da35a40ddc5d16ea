/*
 * Handles the server's reply when an existing note is modified from the editor. As on the publish
 * path, it clears isPublishing on every outcome. On success it opens FindNoteResultActivity with a
 * URL built from the returned id and userid, then closes the editor with result 101, but it leaves
 * any saved draft in place. Unlike publishing, cancellation and onError also post message 404, and
 * onError shows its tip text.
 */
package com.jalvadex.wxd.ui.findmore;

import android.content.Intent;

import com.jalvadex.base.io.log.Logger;
import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.note.ModifyEventListener;

import org.json.JSONException;
import org.json.JSONObject;

class NoteSubmitCallback
  extends ModifyEventListener
{
  final NoteEditorActivity activity;
  
  NoteSubmitCallback(NoteEditorActivity nActivity)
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
          // With id 5 and userid 7, the URL ends in ?did=5&userid=7.
          String noteUrl = this.mContext.getString(R.string.config_note_detail_url) + "?did=" + 
            jObject.getInt("id") + "&userid=" + jObject.getInt("userid");
          Intent intent = new Intent(this.mContext, FindNoteResultActivity.class);
          intent.putExtra("note_url", noteUrl);
          this.mContext.startActivity(intent);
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
    this.activity.handler.sendEmptyMessage(404);
    super.onCancelled();
  }
  
  @Override
  public void onError(int errNo, String tipInfo)
  {
    Logger.t(this.mContext, tipInfo);
    this.activity.isPublishing = false;
    this.activity.handler.sendEmptyMessage(404);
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
