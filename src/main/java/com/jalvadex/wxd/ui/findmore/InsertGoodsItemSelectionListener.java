/*
 * Receives goods added to or removed from the picker's selection.
 */
package com.jalvadex.wxd.ui.findmore;

interface InsertGoodsItemSelectionListener
{
	public void removeItem(Object item);
	
	public void addItem(Object item);
}
