/*
 * Declares the pair of notifications for an item becoming selected or becoming unselected.
 */
package com.jalvadex.wxd.ui.findmore;

interface ItemSelectCallback
{
	void onItemSelected(Object item);

	void onItemUnSelected(Object item);
}
