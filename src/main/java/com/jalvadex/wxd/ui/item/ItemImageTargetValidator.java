/*
 * Implements a(targetPosition) as a bounds check against the add-or-edit screen's images list and
 * logs every check.
 */
package com.jalvadex.wxd.ui.item;

import com.jalvadex.base.io.log.D;

class ItemImageTargetValidator implements ca.laplanete.mobile.pageddragdropgrid.f  {
	
	final AddOrEditItemActivityV3 activity;
	
	ItemImageTargetValidator(AddOrEditItemActivityV3 activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean a(int targetPosition) {
		// Despite its name, isLast becomes true for positions inside the list. For example, with 3
		// images, position 2 gives true and position 3 gives false.
		boolean isLast = false;
		if (targetPosition < activity.images.size()) {
			isLast = true;
		}
		D.i("target:" + targetPosition + "             " + isLast); 
		return isLast;
	}

}
