/*
 * Rejects description text longer than 8000 characters and shows a toast on the owning activity
 * when it does so. Any text that StringUtils.isEmpty accepts passes.
 */
package com.jalvadex.wxd.ui.findmore;

import com.jalvadex.base.ui.base.BaseActivity;
import com.jalvadex.base.util.StringUtils;
import com.jalvadex.wxd.ui.base.TextValidator;

class DescriptionLengthValidator
  implements TextValidator
{
  final BaseActivity activity;
  
  DescriptionLengthValidator(BaseActivity nActivity)
  {
    this.activity = nActivity;
  }
  
  @Override
  public boolean isValid(String str)
  {
    boolean result = true;
    // Exactly 8000 characters still passes. String.length counts UTF-16 units, so one Chinese
    // character counts as one.
    if ((!StringUtils.isEmpty(str)) && 
      (str.length() > 8000))
    {
      result = false;
      this.activity.showToast("描述最长8000个字符");
    }
    return result;
  }
  
  @Override
  public void onValueChanged(String str) {}
}
