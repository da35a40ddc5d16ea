/*
 * Gson type token carrying List<ADs> for fromJsonArray; the stored task reference is never read in
 * this class.
 */
package com.jalvadex.wxd.base.task.launch;

import com.google.gson.reflect.TypeToken;
import com.jalvadex.wxd.base.task.launch.model.ADs;

import java.util.List;

class FlashListTypeToken extends TypeToken<List<ADs>>
{
	final FlashListTask task;

	FlashListTypeToken(FlashListTask task)
	{
		super();
		this.task = task;
	}
}
