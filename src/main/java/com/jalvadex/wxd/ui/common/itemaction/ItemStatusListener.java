/*
 * Told the new status after an on-shelf or off-shelf change succeeds.
 */
package com.jalvadex.wxd.ui.common.itemaction;

public interface ItemStatusListener {
		public void updateType(ItemStatus status);
	}
