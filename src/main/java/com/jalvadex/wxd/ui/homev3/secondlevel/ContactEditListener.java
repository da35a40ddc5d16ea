/*
 * Opens UserContactEditActivity from ImportantInfoActivity when the bound view is clicked.
 */
package com.jalvadex.wxd.ui.homev3.secondlevel;

import android.content.Intent;
import android.view.View;

import com.jalvadex.wxd.ui.shop.UserContactEditActivity;

class ContactEditListener
  implements View.OnClickListener
{
  final ImportantInfoActivity activity;

  ContactEditListener(ImportantInfoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    // ImportantInfoActivity itself serves as the Context for this explicit Intent.
    Intent intent = new Intent(this.activity, UserContactEditActivity.class);
    this.activity.startActivity(intent);
  }
}
