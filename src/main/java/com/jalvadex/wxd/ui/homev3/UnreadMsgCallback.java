package com.jalvadex.wxd.ui.homev3;

import com.jalvadex.wxd.base.task.msg.MsgListListener;
import com.jalvadex.wxd.base.task.msg.model.MsgVer2;
import com.jalvadex.wxd.ui.homev3.widget.ItemStyle;

import java.util.List;

/**
 * Unread message count for MeMainV3Fragment: shown in red on the message row and as the "me" tab
 * badge; no unread messages clear both. Errors leave them as they are.
 */
class UnreadMsgCallback extends MsgListListener {
	final MeMainV3Fragment fragment;

	UnreadMsgCallback(MeMainV3Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMessages(List<MsgVer2> messages, int unreadCount) {
		// The row exists once initMenus has run, which onTabShown does before loading.
		if (fragment.messageItem != null) {
			if (unreadCount > 0) {
				fragment.messageItem.setContent(String.valueOf(unreadCount), ItemStyle.RED);
			} else {
				fragment.messageItem.setContent("", ItemStyle.NONE);
			}
		}
		// A negative badge hides the tab marker and count.
		((HomeV3ActivityBase) mContext).updateTabBadge(3, unreadCount > 0 ? unreadCount : -1);
	}

	@Override
	public boolean onHandleCommonError(int errCode, String errMsg) {
		return true;
	}

	@Override
	public void onNetError(Exception e) {
	}
}
