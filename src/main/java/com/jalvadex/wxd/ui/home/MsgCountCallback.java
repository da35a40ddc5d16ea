/*
 * Answers the message-list request from IndexMainFragment.loadData by switching the message
 * button's right-hand drawable between a dot marker and the plain icon. Errors change nothing.
 */
package com.jalvadex.wxd.ui.home;

import com.jalvadex.wxd.R;
import com.jalvadex.wxd.base.task.msg.MsgListListener;
import com.jalvadex.wxd.base.task.msg.model.MsgVer2;

import java.util.List;

class MsgCountCallback extends MsgListListener {
    final IndexMainFragment fragment;

    MsgCountCallback(IndexMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessages(List<MsgVer2> entries, int newMsgCount) {
        // getCompoundDrawables returns left, top, right and bottom, so indices 0, 1 and 3 are kept
        // and only index 2, the right drawable, is replaced. Any newMsgCount other than 0,
        // including a negative one, picks index_msg_dot. The entries list is not used.
        if (newMsgCount != 0)
            fragment.index_msgCenter_button.setCompoundDrawablesWithIntrinsicBounds(
                    fragment.index_msgCenter_button.getCompoundDrawables()[0],
                    fragment.index_msgCenter_button.getCompoundDrawables()[1],
                    fragment.getResources().getDrawable(R.drawable.index_msg_dot),
                    fragment.index_msgCenter_button.getCompoundDrawables()[3]);
        else
            fragment.index_msgCenter_button.setCompoundDrawablesWithIntrinsicBounds(
                    fragment.index_msgCenter_button.getCompoundDrawables()[0],
                    fragment.index_msgCenter_button.getCompoundDrawables()[1],
                    fragment.getResources().getDrawable(R.drawable.index_msg_centric_img),
                    fragment.index_msgCenter_button.getCompoundDrawables()[3]);
    }

    @Override
    public boolean onHandleCommonError(int errCode, String errMsg) {
        // Returns true for every error code, and onNetError is empty, so after a failure the
        // button keeps its last drawable.
        return true;
    }

    @Override
    public void onNetError(Exception e) {

    }
}
