/*
 * Callback for ActInfoListTask, receiving one page of ActInfo entries and the totalactive count.
 */
package com.jalvadex.wxd.base.task.promote;

import com.jalvadex.wxd.base.task.WxdErrorHandlingTask;
import com.jalvadex.wxd.base.task.promote.model.ActInfo;

import java.util.List;

public abstract class ActInfoListListener extends WxdErrorHandlingTask {
    public abstract void onActInfoListLoaded(List<ActInfo> activeList, int totalActive);
}
