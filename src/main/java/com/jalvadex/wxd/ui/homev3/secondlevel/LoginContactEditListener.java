/*
 * Opens UserContactEditActivity on click, the same way ContactEditListener does.
 */
package com.jalvadex.wxd.ui.homev3.secondlevel;

import android.content.Intent;
import android.view.View;

import com.jalvadex.wxd.ui.shop.UserContactEditActivity;

class LoginContactEditListener
  implements View.OnClickListener
{
  final ImportantInfoActivity activity;

  LoginContactEditListener(ImportantInfoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    // The Intent takes the activity's inner activity field as its Context, but startActivity is
    // still called on ImportantInfoActivity.
    this.activity.startActivity(new Intent(this.activity.activity, UserContactEditActivity.class));
  }
}
