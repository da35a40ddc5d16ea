/*
 * Loads an existing note's detail into the editor. Gson converts the response's data object into a
 * ShopkeeperNote, which is stored on the activity, and then message 300 is posted to its handler.
 */
package com.jalvadex.wxd.ui.findmore;

import com.google.gson.Gson;
import com.jalvadex.wxd.base.task.note.EventDetailListener;
import com.jalvadex.wxd.base.task.note.model.ShopkeeperNote;

import org.json.JSONException;
import org.json.JSONObject;

class ShopkeeperNoteCallback extends EventDetailListener {
  final NoteEditorActivity activity;
  
  ShopkeeperNoteCallback(NoteEditorActivity nActivity)
  {
    this.activity = nActivity;
  }
  
  @Override
  public void onResult(JSONObject obj)
  {
    try
    {
      // A missing or null "data" leaves note unchanged and sends no 300 message.
      if ((obj != null) && (!obj.isNull("data")))
      {
        JSONObject jObject = obj.getJSONObject("data");
        
        this.activity.note = ((ShopkeeperNote)new Gson().fromJson(jObject.toString(), ShopkeeperNote.class));
        
        this.activity.handler.sendEmptyMessage(300);
      }
    }
    catch (JSONException e)
    {

      // A parse failure only prints the stack trace, and no message is posted.
      e.printStackTrace();
    }
  }
}
