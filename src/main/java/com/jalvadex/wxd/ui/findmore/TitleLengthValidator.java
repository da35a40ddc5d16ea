/*
 * Rejects titles longer than 48 characters and shows a toast on the owning activity when it does.
 * A title of exactly 48 characters still passes.
 */
package com.jalvadex.wxd.ui.findmore;

import com.jalvadex.base.ui.base.BaseActivity;
import com.jalvadex.base.util.StringUtils;
import com.jalvadex.wxd.ui.base.TextValidator;

class TitleLengthValidator
  implements TextValidator
{
  final BaseActivity activity;
  
  TitleLengthValidator(BaseActivity nActivity)
  {
    this.activity = nActivity;
  }
  
  @Override
  public boolean isValid(String str)
  {
    boolean result = true;
    if ((!StringUtils.isEmpty(str)) && 
      (str.length() > 48))
    {
      result = false;
      this.activity.showToast("标题最长48个字符");
    }
    return result;
  }
  
  /**
   * Nothing reacts to edits as they happen; only isValid checks the text.
   */
  @Override
  public void onValueChanged(String str) {}
}
