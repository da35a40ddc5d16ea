/*
 * Turns the server's item-info response into item objects for the note editor and hands them to
 * showItems. Each array entry is rebuilt as an Item or a ProxyItem, matching the editor's
 * selectedItems entry at the same index, and its id, picture, price and title are copied. A
 * response without data, or one that fails JSON parsing, leaves the editor's list as it was.
 */
package com.jalvadex.wxd.ui.findmore;

import com.jalvadex.wxd.base.task.item.model.Item;
import com.jalvadex.wxd.base.task.note.QueryItemInfoListener;
import com.jalvadex.wxd.base.task.note.model.ProxyItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ItemListCallback
  extends QueryItemInfoListener
{
  final NoteEditorActivity activity;
  
  ItemListCallback(NoteEditorActivity nActivity)
  {
    this.activity = nActivity;
  }
  
  @Override
  public void onResult(JSONObject obj)
  {
    try
    {
      if ((obj != null) && (!obj.isNull("data")))
      {
        JSONArray array = obj.getJSONArray("data");
        
        List items = new ArrayList();
        // Response entries are matched to selectedItems by index; each takes the type of the
        // selected good at that position.
        for (int i = 0; i < array.length(); i++) {
          if ((this.activity.selectedItems.get(i) instanceof Item))
          {
            Item item = new Item();
            item.setItemid(array.getJSONObject(i).getString("itemid"));
            item.setImg(array.getJSONObject(i).getString("itempicture"));
            // The price stays in fen, as Item keeps it.
            item.setPrice(array.getJSONObject(i).getInt("itemprice"));
            item.setTitle(array.getJSONObject(i).getString("itemtitle"));
            items.add(i, item);
          }
          else if ((this.activity.selectedItems.get(i) instanceof ProxyItem))
          {
            ProxyItem item = new ProxyItem();
            item.setItemid(array.getJSONObject(i).getString("itemid"));
            item.setImgurl(array.getJSONObject(i).getString("itempicture"));
            // Cents to yuan as a string: 1999 gives "19.99", 1900 gives "19".
            item.setPrice(BigDecimal.valueOf(array.getJSONObject(i).getInt("itemprice"), 2).stripTrailingZeros().toPlainString());
            item.setTitle(array.getJSONObject(i).getString("itemtitle"));
            items.add(i, item);
          }
        }
        this.activity.showItems(items);
      }
    }
    catch (JSONException e)
    {

      // A single missing key aborts the whole batch: showItems is not called and any items already
      // built are dropped.
      e.printStackTrace();
    }
  }
}
