/*
 * Handles the result of the existence check that the get-code button starts, and decides whether
 * to request a verification code. The answer is crossed with the screen's mode. Registration
 * continues only for a number not yet registered, and password reset only for one that is. The two
 * other pairs show a message instead. retryType comes from the activity and is passed unchanged to
 * SendVerifyTask.
 */
package com.jalvadex.wxd.ui.reg;

import com.jalvadex.wxd.base.task.account.MobileCheckCallback;
import com.jalvadex.wxd.base.task.user.SendVerifyTask;
import com.jalvadex.wxd.base.tip.ViewUtils;
import com.jalvadex.wxd.ui.reg.model.RegMode;

class PhoneCheckCallback extends MobileCheckCallback
{
    /**
     * Mode-specific value chosen in onGetCodeClick: 2 for registration, 4 for reset, -1 otherwise.
     */
    final int retryType;
    final VerifyPhoneNumberActivity activity;

    PhoneCheckCallback(VerifyPhoneNumberActivity verifyphonenumberactivity, int i)
    {
        activity = verifyphonenumberactivity;
        retryType = i;
    }

    @Override
    public void onError(int i, String s)
    {
        ViewUtils.setViewsVisible(false, activity.verify_phone_tip_icon_imageView, activity.verify_phone_phone_info_textView);
        activity.verify_phone_phone_info_textView.setText(s);
    }

    @Override
    public void onMobileUserChecked(boolean flag)
    {
        // The phone text is read again at this point, so an edit made while the check ran changes
        // the number the code request uses.
        if(!flag)
        {
            if(activity.usage == RegMode.Reg)
            {
                (new SendVerifyTask(mContext, activity.verify_phone_phone_number_editText.getText().toString().trim(), retryType)).execute(new SendCodeCallback(this));
            } else
            if(activity.usage == RegMode.Reset)
            {
                ViewUtils.setViewsVisible(false, activity.verify_phone_tip_icon_imageView, activity.verify_phone_phone_info_textView);
                activity.verify_phone_phone_info_textView.setText("\u8BE5\u53F7\u7801\u672A\u6CE8\u518C\u8FC7");
            }
        } else
        if(activity.usage == RegMode.Reg)
        {
            ViewUtils.setViewsVisible(false, activity.verify_phone_tip_icon_imageView, activity.verify_phone_phone_info_textView);
            activity.verify_phone_phone_info_textView.setText("\u8BE5\u53F7\u7801\u5DF2\u88AB\u6CE8\u518C");
        } else
        if(activity.usage == RegMode.Reset)
        {
            (new SendVerifyTask(mContext, activity.verify_phone_phone_number_editText.getText().toString().trim(), retryType)).execute(new ResendCodeCallback(this));
        }
    }
}
