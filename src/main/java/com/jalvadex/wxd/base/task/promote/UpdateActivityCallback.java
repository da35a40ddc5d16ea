package com.jalvadex.wxd.base.task.promote;

/**
 * SetActiveCallback under the name the limit-time editor uses.
 */
public abstract class UpdateActivityCallback extends SetActiveCallback {
}
