/*
 * Toggles one proxy-goods row when it is clicked. It records the row's checked state in the
 * adapter's checkedMap by position, tells the adapter's host about the change, and syncs the row's
 * checkbox.
 */
package com.jalvadex.wxd.ui.findmore;

import android.view.View;

import com.jalvadex.base.io.log.D;
import com.jalvadex.wxd.base.task.note.model.ProxyItem;

class ProxyItemClickListener implements View.OnClickListener
{
	final InsertProxyGoodsFragment$InsertProxyGoodsItemAdapter adapter;
	final int position;
	final ProxyItem item;
	final InsertProxyGoodsFragment$InsertProxyGoodsItemAdapter$ViewHolder holder;

	ProxyItemClickListener(InsertProxyGoodsFragment$InsertProxyGoodsItemAdapter adapter, int position, ProxyItem item, InsertProxyGoodsFragment$InsertProxyGoodsItemAdapter$ViewHolder holder)
	{
		this.adapter = adapter;
		this.position = position;
		this.item = item;
		this.holder = holder;
	}

	@Override
	public void onClick(View v)
	{
		// Requires checkedMap to hold an entry for this position, because the cast result is
		// unboxed to a boolean.
		if ((Boolean) adapter.checkedMap.get(position))
		{
			adapter.checkedMap.put(position, false);
			adapter.host.onItemUnSelected(item);
		}
		else
		{
			// Selection is capped at six. When proxyGoods already holds 6 entries, the row stays
			// unchecked, a toast is shown and the host is not notified.
			if (adapter.fragment.proxyGoods.size() >= 6)
			{
				adapter.checkedMap.put(position, false);
				D.t(adapter.activity, "您最多只能添加6条哦");
			}
			else
			{
				adapter.checkedMap.put(position, true);
				adapter.host.onItemSelected(item);
			}
		}
		// The checkbox is set from the map after every branch, so it also reverts when the cap
		// blocks a selection.
		holder.itemInsertGoodsCheckbox.setChecked((Boolean) adapter.checkedMap.get(position));
	}
}
