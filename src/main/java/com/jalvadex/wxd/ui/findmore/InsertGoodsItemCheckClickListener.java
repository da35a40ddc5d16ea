/*
 * Toggles one goods row in the picker. The adapter's selectedMap holds each row's state by
 * position, and the adapter's callback is told to add or remove the item. The checkbox is then
 * reset from the map, so it always shows the stored state.
 */
package com.jalvadex.wxd.ui.findmore;

import android.view.View;

import com.jalvadex.base.io.log.Logger;
import com.jalvadex.wxd.base.task.item.model.Item;

class InsertGoodsItemCheckClickListener
  implements View.OnClickListener
{
  final InsertGoodsFragment$InsertGoodsItemAdapter adapter;
  final int position;
  final Item item;
  final InsertGoodsFragment$InsertGoodsItemAdapter$ViewHolder holder;
  
  InsertGoodsItemCheckClickListener(InsertGoodsFragment$InsertGoodsItemAdapter ad, int pt, Item it, InsertGoodsFragment$InsertGoodsItemAdapter$ViewHolder vh)
  {
    this.adapter = ad;
    this.position = pt;
    this.item = it;
    this.holder = vh;
  }
  
  @Override
  public void onClick(View v)
  {
    // A map entry must already exist for this position, because the Boolean is unboxed without a
    // null check.
    if (((Boolean)this.adapter.selectedMap.get(this.position)).booleanValue())
    {
      this.adapter.selectedMap.put(this.position, Boolean.valueOf(false));
      this.adapter.callback.removeItem(this.item);
    }
    else if (this.adapter.fragment.items.size() >= 6)
    {
      // With six goods already in the fragment's items list, a seventh is refused and its box is
      // forced unchecked.
      this.adapter.selectedMap.put(this.position, Boolean.valueOf(false));
      Logger.t(this.adapter.activity, "您最多只能添加6条哦");
    }
    else
    {
      this.adapter.selectedMap.put(this.position, Boolean.valueOf(true));
      this.adapter.callback.addItem(this.item);
    }
    // Re-reading the map also undoes the box's own toggle when the limit refused the selection.
    this.holder.itemInsertGoodsCheckbox.setChecked(((Boolean)this.adapter.selectedMap.get(this.position)).booleanValue());
  }
}
