/*
 * Validates item titles. Non-empty text longer than 30 characters (31 or more) shows a toast and
 * returns false, while empty titles and those up to 30 pass. Value changes are ignored.
 */
package com.jalvadex.wxd.ui.item;

import com.jalvadex.base.util.StringUtils;
import com.jalvadex.wxd.ui.base.TextValidator;

class TitleValidator implements TextValidator {

	final AddOrEditItemActivityV3 activity;

	TitleValidator(AddOrEditItemActivityV3 activity) {
		this.activity = activity;
	}

	@Override
	public boolean isValid(String paramString) {
		boolean result = true;
		if (!StringUtils.isEmpty(paramString)
				&& paramString.length() > 30) {
			activity.showToast("标题最长30个字符");
			result = false;
		}
		return result;
	}

	@Override
	public void onValueChanged(String paramString) {
	}
	
}
