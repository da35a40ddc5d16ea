/*
 * Limits item titles to 30 characters. Values that StringUtils.isEmpty reports as empty pass;
 * longer text shows the toast "标题最长30个字符" (title at most 30 characters) and is rejected.
 */
package com.jalvadex.wxd.ui.item;

import com.jalvadex.base.util.StringUtils;
import com.jalvadex.wxd.ui.base.TextValidator;

class ItemTitleValidator implements TextValidator {
	
	final AddOrEditItemActivityV3 activity;
	
	ItemTitleValidator(AddOrEditItemActivityV3 activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean isValid(String value) {
		if (!StringUtils.isEmpty(value)) {
			// For example, a 31-character title fails and a 30-character title passes.
			if (value.length() > 30) {
				activity.showToast("标题最长30个字符");
				return false;
			}
		}
		return true;
	}

	@Override
	public void onValueChanged(String value) {

	}

}
