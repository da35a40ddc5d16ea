/*
 * Serializable value passed between screens; url is not a constructor argument and stays null
 * unless assigned.
 */
package com.jalvadex.wxd.ui.common.itemaction;

import java.io.Serializable;

public class ItemState implements Serializable{
		public ItemState(ItemStatus status, String itemId,boolean pc){
			this.status = status;
			this.itemId = itemId;
			this.pc = pc;
		}
		public ItemStatus status = ItemStatus.none;
		public String itemId;
		protected boolean pc;
		public String url;
	}
