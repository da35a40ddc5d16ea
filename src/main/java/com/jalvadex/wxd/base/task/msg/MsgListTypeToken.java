/*
 * Subclassing TypeToken keeps the List<MsgVer2> type at runtime for parsing MsgListTask's msg
 * array; owner holds the creating task.
 */
package com.jalvadex.wxd.base.task.msg;

import com.google.gson.reflect.TypeToken;
import com.jalvadex.wxd.base.task.msg.model.MsgVer2;

import java.util.List;

/**
 * 解析时必的类型
 *
 */
class MsgListTypeToken extends TypeToken<List<MsgVer2>> {

	MsgListTypeToken(MsgListTask owner) {
		super();
		this.owner = owner;
	}

	final MsgListTask owner;
}
